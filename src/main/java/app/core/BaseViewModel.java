package app.core;

import androidx.lifecycle.ViewModel;

/**
 * Base of the scan filter view models (duration: ScanFilterTimeProvider, size:
 * ScanFilterSizeViewModel), which ScanFilterFragment gets from its ViewModelProvider.
 */
public abstract class BaseViewModel extends ViewModel {
    /** The items that the screen shows. */
    public final androidx.lifecycle.MutableLiveData itemsData = new androidx.lifecycle.MutableLiveData();
}
