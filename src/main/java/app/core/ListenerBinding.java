/*
 * Ties a lifecycle observer to a lifecycle: the constructor registers it at once, and release()
 * removes it and drops the reference.
 */
package app.core;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class ListenerBinding {
    public final Lifecycle registry;
    public DefaultLifecycleObserver listener;

    public ListenerBinding(Lifecycle lifecycleOwner2, DefaultLifecycleObserver defaultLifecycleObserver) {
        this.registry = lifecycleOwner2;
        this.listener = defaultLifecycleObserver;
        lifecycleOwner2.addObserver(defaultLifecycleObserver);
    }

    public final void release() {
        this.registry.removeObserver(this.listener);
        this.listener = null;
    }

}
