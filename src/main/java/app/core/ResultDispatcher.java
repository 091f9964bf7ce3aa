package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a task's result and hands it out: a value goes to listeners, an error to errorListeners.
 */
public final class ResultDispatcher {
    public volatile Result2 result;
    public final Set<ResultListener> listeners = new LinkedHashSet<>(1);
    public final Set<ResultListener> errorListeners = new LinkedHashSet<>(1);

    public final synchronized void dispatchError(Throwable error) {
        // A copy is walked, so a listener may add or remove listeners while being told.
        for (ResultListener listener : new ArrayList<>(errorListeners)) {
            listener.onResult(error);
        }
    }
}
