/*
 * Fans DRM session events out to every registered listener entry. Each dispatch method walks the
 * listener list, wraps the entry's listener in a runnable that carries this dispatcher and an
 * event code, and hands it to AndroidAudio.postOrRun with that entry's handler. Because the list
 * is a CopyOnWriteArrayList, each loop iterates a snapshot, so listeners can be added or removed
 * during a dispatch without a ConcurrentModificationException.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DrmEventDispatcher {

    /**
     * Every element must be a DrmEventListenerEntry, or the cast in each dispatch loop fails.
     */
    public final CopyOnWriteArrayList listeners;
    public final int eventType;
    public final PeriodId observer;

    /**
     * The lists, type and observer are stored as given; the dispatcher itself is passed to every
     * runnable it creates.
     */
    public DrmEventDispatcher(CopyOnWriteArrayList listeners,
                              int eventType,
                              PeriodId listener) {
        this.listeners = listeners;
        this.eventType = eventType;
        this.observer = listener;
    }


    /**
     * Sends event code 3 through a DrmEventRunnable.
     */
    public final void dispatchDrmSessionReleased() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new DrmEventRunnable(
                            DrmEventDispatcher.this,
                            entry.listener,
                            3),
                    entry.handler);
        }
    }


    /**
     * Sends event code 2 through a DrmEventRunnable.
     */
    public final void dispatchDrmKeysRestored() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new DrmEventRunnable(
                            DrmEventDispatcher.this,
                            entry.listener,
                            2),
                    entry.handler);
        }
    }


    /**
     * Uses DispatchRunnable3, which also carries the caller's state value, with code 1.
     */
    public final void dispatchDrmKeysChanged(int state) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new DispatchRunnable3(
                            DrmEventDispatcher.this,
                            entry.listener,
                            state,
                            1),
                    entry.handler);
        }
    }

    /**
     * Uses TaskRunnable2 with code 1, passing the same exception to every listener.
     */
    public final void dispatchDrmSessionError(final Exception e) {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new TaskRunnable2(
                            1,
                            DrmEventDispatcher.this,
                            entry.listener,
                            e),
                    entry.handler);
        }
    }

    /**
     * Sends event code 0 through a DrmEventRunnable.
     */
    public final void dispatchDefaultEvent() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new DrmEventRunnable(
                            DrmEventDispatcher.this,
                            entry.listener,
                            0),
                    entry.handler);
        }
    }

    /**
     * Sends event code 1 through a DrmEventRunnable.
     */
    public final void dispatchDrmSessionAcquired() {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
            DrmEventListenerEntry entry = (DrmEventListenerEntry) iterator.next();
            AndroidAudio.postOrRun(
                    new DrmEventRunnable(
                            DrmEventDispatcher.this,
                            entry.listener,
                            1),
                    entry.handler);
        }
    }
}
