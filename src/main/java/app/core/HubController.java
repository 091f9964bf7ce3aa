package app.core;

/**
 * The controller that PlayerHub hands out; reset puts its state back to the given value.
 */
public final class HubController {
    public volatile int state;

    public final void reset(int state) {
        this.state = state;
    }
}
