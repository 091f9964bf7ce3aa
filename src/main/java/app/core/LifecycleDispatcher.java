package app.core;

/** Relays the activities' lifecycle callbacks to the process-wide owner. */
public final class LifecycleDispatcher {
    public final AppLifecycleOwner owner;

    public LifecycleDispatcher(AppLifecycleOwner owner) {
        this.owner = owner;
    }

    public void onResume() {
        owner.onResumed();
    }
}
