package app.core;

public final class ListenerBinding {
    public final LifecycleOwner2 registry;
    public LifecycleListener listener;

    public ListenerBinding(LifecycleOwner2 lifecycleOwner2, LifecycleListener defaultLifecycleObserver) {
        this.registry = lifecycleOwner2;
        this.listener = defaultLifecycleObserver;
        // The observer is registered as soon as the binding is built; release() removes it.
        lifecycleOwner2.addObserver(defaultLifecycleObserver);
    }

    public final void release() {
        this.registry.removeObserver(this.listener);
        // Clearing the field lets the observer be collected after release.
        this.listener = null;
    }

}
