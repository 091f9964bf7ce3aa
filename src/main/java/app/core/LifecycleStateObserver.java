package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Told of each lifecycle event of the owner that it observes.
 */
public interface LifecycleStateObserver {
    void onStateChanged(LifecycleOwner owner, Event2 event);
}
