package app.core;

import androidx.lifecycle.Lifecycle;

/**
 * Anything that can hand out its Lifecycle.
 */
public interface LifecycleProvider {
    Lifecycle getLifecycle();
}
