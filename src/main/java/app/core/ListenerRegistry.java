/*
 * Process-wide registry of Action listeners held through weak references, so registration does not
 * keep a listener alive. Every access to the list is synchronized on it, and references whose
 * targets were collected are pruned during removal and notification.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public final java.util.ArrayList listeners;

    public ListenerRegistry() {
        new ArrayList();
        ArrayList listenerObjects = new ArrayList();
        this.listeners = listenerObjects;
        new ArrayList();
        new ArrayList();
    }

    /**
     * A null listener, or one already equal to a registered listener, is ignored, so each listener
     * runs at most once per notification.
     */
    public final void addListener(Action listener) {
        if (listener == null) {
            return;
        }
        ArrayList listenerObjects = this.listeners;
        synchronized (listenerObjects) {
            final Iterator iterator = listenerObjects.iterator();
            while (iterator.hasNext()) {
                Object target = ((WeakReference) iterator.next()).get();
                if (listener.equals(target)) {
                    return;
                }
            }
            this.listeners.add(new WeakReference(listener));
        }
    }

    /**
     * Removes every entry equal to the listener, not just the first.
     */
    public final void removeListener(Action listener) {
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                Object target = ((WeakReference) iterator.next()).get();
                // Cleared references go too, as in notifyListeners.
                if (target == null || target.equals(listener)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Takes a strong snapshot under the lock and runs listeners after releasing it, so a listener
     * may add or remove listeners during run without touching the list being iterated.
     */
    public final void notifyListeners() {
        ArrayList listeners = new ArrayList();
        synchronized (this.listeners) {
            final Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                Object obj = ((WeakReference) iterator.next()).get();
                if (obj != null) {
                    listeners.add((Action) obj);
                } else {
                    // Entries whose targets were collected are dropped here.
                    iterator.remove();
                }
            }
        }
        for (Object obj2 : listeners) {
            ((Action) obj2).run();
        }
    }
}
