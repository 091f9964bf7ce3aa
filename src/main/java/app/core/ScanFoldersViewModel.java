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

    /**
     * Adds the scan option rows after the folder rows: the duration filter row, whose text tells
     * whether short videos are filtered out. The two flags (both false while the media permission
     * is missing) leave the rows as they are.
     */
    public static void addScanOptions(java.util.List items, boolean permitted, boolean fullAccess) {
        MutableLiveData label = new MutableLiveData(AppGlobals.appContext.getString(CustomFolders.shouldFilterVideoByTime()
                ? video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.switch_on
                : video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string.off2));
        items.add(Analytics3.createViewHolderItem(com.tordevio.v4.gui.mixlist.viewholder.FilterDurationViewHolder.class, new FilterDurationItem(label)));
    }

    public final void refresh() {
        scanAudioFiles();
    }

    /** Builds the rows again off the main thread; the folder rows are those of the video scan. */
    public final void scanAudioFiles() {
        AppUtils4.launchCoroutine(ViewModelKt.getViewModelScope(this), AppDispatchers.background, 0, new FolderScanTask(this, true, null), 2);
    }
}
