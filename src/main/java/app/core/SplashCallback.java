package app.core;

/**
 * One object stands in for several small callbacks; kind picks the behaviour. Kind 21 is the
 * splash hold condition of an activity that only routes its intent and finishes: its splash
 * stays until then.
 */
public final class SplashCallback implements Availability {
    public final int kind;

    public SplashCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
