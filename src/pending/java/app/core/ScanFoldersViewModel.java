package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Model of the video folder scan settings page: its rows (foldersLiveData), the position of a row
 * that changed (emptyLiveData, below 0 for all rows), the time filter label and the shared scan
 * state.
 */
public final class ScanFoldersViewModel extends ViewModel {
    public final MutableLiveData foldersLiveData = new MutableLiveData();
    public final MutableLiveData emptyLiveData = new MutableLiveData();
    public final MultiSizeHandler labelHandler = new MultiSizeHandler();
    public final ListHolder2 scan = ScanCache.filterHolder;

    public final void refresh() {
        scanAudioFiles();
    }

    /** Builds the rows again off the main thread; the folder rows are those of the video scan. */
    public final void scanAudioFiles() {
        AppUtils4.launchCoroutine(ViewModelKt.getViewModelScope(this), AppDispatchers.background, 0, new FolderScanTask(this, true, null), 2);
    }
}
