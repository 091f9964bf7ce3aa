package app.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelHelper {
    public static ViewModelStoreProvider create(LifecycleOwner lifecycleHost) {
        // lifecycleHost must also implement StoreOwner, or the cast throws.
        return new ViewModelStoreProvider(lifecycleHost, ((StoreOwner) lifecycleHost).getViewModelStore());
    }
}
