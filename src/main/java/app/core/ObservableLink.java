package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a binding's listener to an observable: starts and stops observing it, and follows the
 * binding's lifecycle owner.
 */
public interface ObservableLink {
    void register(ErrorHandler target);

    void setLifecycleOwner(LifecycleOwner owner);

    void unregister(Object target);
}
