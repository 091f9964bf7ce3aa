package app.core;

public abstract class ViewModelHelper {
    public static ViewModelStoreProvider create(LifecycleHost lifecycleHost) {
        // lifecycleHost must also implement StoreOwner, or the cast throws.
        return new ViewModelStoreProvider(lifecycleHost, ((StoreOwner) lifecycleHost).getViewModelStore());
    }
}
