package app.core;

/**
 * What an ActivityWatcher tells about its one activity. Every method is empty here, so an owner
 * overrides only the events that it handles.
 */
public abstract class ActivityStateCallback {
    public void onPaused() {
    }

    public void onDestroyed() {
    }

    public void onTransitionEnd() {
    }
}
