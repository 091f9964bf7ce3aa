/*
 * Keeps a process-wide list of listener callbacks held through weak references, so registering
 * does not keep a callback alive, plus a main-thread handler for posting events. All list access
 * synchronizes on the list itself. getListeners prunes cleared references and returns a copy to
 * iterate outside the lock. addListener ignores a listener already present, and removeListener
 * drops the first matching entry.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class ListenerRegistry2 {
    public static final LinkedList listeners = new LinkedList();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static LinkedList getListeners() {
        LinkedList copy;
        List list = listeners;
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((WeakReference) iterator.next()).get() == null) {
                    iterator.remove();
                }
            }
            // The copy still holds weak references, so callers must handle get returning null for
            // a callback collected after pruning.
            copy = new LinkedList(listeners);
        }
        return copy;
    }

    public static void postEvent(String taskId, String result) {
        // The handler uses the main looper, so the task runs on the main thread whatever thread
        // posts it.
        mainHandler.post(new SubtitleRelationTask(taskId, result, 0));
    }

    public static final void addListener(ListenerCallback listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("listener");
            throw null;
        }
        List list = listeners;
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ListenerCallback listenerCallback = (ListenerCallback) ((WeakReference) iterator.next()).get();
                // Identity comparison, so equal but distinct callbacks are both kept.
                if (listenerCallback != null && listenerCallback == listener) {
                    return;
                }
            }
            listeners.add(new WeakReference(listener));
        }
    }

    public static final void removeListener(ListenerCallback listener) {
        if (listener == null) {
            Intrinsics.throwParameterIsNullNPE("listener");
            throw null;
        }
        List list = listeners;
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                if (((ListenerCallback) ((WeakReference) iterator.next()).get()) == listener) {
                    iterator.remove();
                    return;
                }
            }
        }
    }
}
