package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/**
 * What ScanFilterFragment needs of its filter model, by time (ScanFilterTimeProvider) or by size
 * (ScanFilterSizeViewModel): the choices and the chosen one in timeLiveData, the songs the chosen
 * value would leave out in lengthLiveData, and the job that finds them.
 */
public abstract class ScanFilterViewModel extends BaseViewModel {
    public final MutableLiveData timeLiveData = new MutableLiveData();
    public final MutableLiveData lengthLiveData = new MutableLiveData();
    public final MutableLiveData filteredItems = new MutableLiveData();
    /** The scan time shown beside the tips. */
    public final ErrorHandler scanTimeText = new ErrorHandler();
    public Job scanJob;

    /** The values that the filter offers. */
    public abstract List currentSelection();

    /** The chips for the values, paired with the stored choice. */
    public abstract kotlin.Pair buildItems(List values);

    /** Stores the choice; turnOn also stores that the filter is on. */
    public abstract void applyFilter(ScanFilterProgressData data, boolean turnOn);

    public abstract String getAction();

    public abstract String getFilterName();

    public abstract List loadMedia();

    public abstract ArrayList filterMedia(int value, List medias);
}
