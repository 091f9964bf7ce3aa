package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

/**
 * What ViewModelHelper.create gives one lifecycle owner: the owner and the view model store that
 * its models are kept in.
 */
public final class ViewModelStoreProvider {
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStore viewModelStore;

    public ViewModelStoreProvider(LifecycleOwner lifecycleOwner, ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
    }
}
