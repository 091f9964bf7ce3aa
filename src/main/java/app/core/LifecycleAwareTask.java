package app.core;

import androidx.lifecycle.LifecycleOwner;

/** Work tied to a lifecycle: attached to its owner, and refreshed when its data changes. */
public interface LifecycleAwareTask {
    default void attach(LifecycleOwner owner) {
    }

    default void refresh() {
    }

    /** The consent information has been updated. */
    default void onComplete() {
    }
}
