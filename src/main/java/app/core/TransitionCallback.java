package app.core;

/**
 * Called once a view's exit animation has run, to end its transition in the container.
 */
public interface TransitionCallback {
    void endTransition();
}
