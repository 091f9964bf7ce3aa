package app.core;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewModelHelper {
    public static ViewModelStoreProvider create(LifecycleOwner lifecycleHost) {
        // lifecycleHost must also implement ViewModelStoreOwner, or the cast throws.
        return new ViewModelStoreProvider(lifecycleHost, ((androidx.lifecycle.ViewModelStoreOwner) lifecycleHost).getViewModelStore());
    }
}
