/*
 * Fragment for selecting several videos and acting on them together. The static selectedItems list
 * seeds the rows: buildItems turns each MediaWrapper in it into a selectable row, and only the row
 * at the "index" parameter starts checked. The other methods walk the current rows. getItemCount
 * and getCheckedMedia keep only checked rows that hold a MediaWrapper, and getColumnCount counts
 * every media row. showDeleteConfirm reports an exposure event and then deletes the checked media,
 * either at once or after a dialog, depending on API level.
 */
package app.core;

import android.content.res.Resources;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.mixlist.viewholder.VideoMultipleOperationHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public class MultipleOperationFragment extends SelectableListFragment {

    public static final AppUtils sizeSpec = new AppUtils(9, 0);

    /**
     * Static, so one list is shared by every instance. buildItems reads it and onCleared empties
     * it, so it must be filled before rows are built and is gone after the fragment clears.
     */
    public static final ArrayList selectedItems = new ArrayList();
    public final MediaRepository analytics;

    public MultipleOperationFragment() {
        MediaRepository mediaRepo = MediaRepository.getInstance();
        analytics = mediaRepo;
    }

    @Override
    public final void onCleared() {
        MultipleOperationFragment.selectedItems.clear();
    }

    /**
     * Counts media in all rows, checked or not. Rows whose data is not a MediaWrapper are dropped,
     * and the rest are passed through MediaWrapperUtils.expandFoldedMedia, whose result is
     * counted. Example: three rows, one holding a non-media object, send two entries to that call.
     */
    @Override
    public final int getColumnCount() {
        LazyHolder preferences = MediaWrapperUtils.preferencesLazy;
        Iterable iterable = items;
        ArrayList collection = new ArrayList();
        for (ItemData itemData : (Iterable<ItemData>) iterable) {
            Object data = itemData.data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                collection.add(mediaWrapper);
            }
        }
        return ((ArrayList) MediaWrapperUtils.expandFoldedMedia(collection)).size();
    }

    @Override
    public final ArrayList buildItems(Map map) {
        if (map == null) {
            Intrinsics.throwParameterIsNullNPE("params");
            throw null;
        }
        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
        Object first = CollectionHelpers.firstOrNull(PlaylistManager.getHistory(1, 0));
        Object sourceObj = map.get("key_source");
        String source = sourceObj instanceof String ? (String) sourceObj : null;
        MediaWrapper currentMediaPlaying = (MediaWrapper) first;
        if (Intrinsics.areEqual(source, "video_folders_detail") || VideoUtils.isNearlyFinished(currentMediaPlaying)) {
            currentMediaPlaying = null;
        }

        ArrayList selected = selectedItems;
        ArrayList outList = new ArrayList(CollectionUtils.sizeOf(selected));
        int index = 0;
        for (Object item : selected) {
            int nextIndex = index + 1;
            // index starts at 0 and only goes up, so this trips only after the int wraps past
            // Integer.MAX_VALUE.
            if (index < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) item;
            int stableFlags = AbsMultipleOperationFragment.DEFAULT_INDEX;
            Object indexObj = map.get("index");
            // A missing or non-Integer "index" value leaves every row unchecked.
            boolean z = indexObj instanceof Integer && index == ((Number) indexObj).intValue();
            Intrinsics.areEqual(mediaWrapper, currentMediaPlaying);
            // createHolderItem throws on a null entry, so a null in selectedItems stops the whole
            // build.
            outList.add(createHolderItem(mediaWrapper, z));
            index = nextIndex;
        }

        return outList;
    }

    @Override
    public final String getPositionSource() {
        return "video_multiple_operation";
    }

    @Override
    public final int getItemCount() {
        LazyHolder preferences = MediaWrapperUtils.preferencesLazy;
        Iterable iterable = items;
        ArrayList checkedItems = new ArrayList();
        for (Object next : iterable) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selection = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selection != null && selection.selected) {
                checkedItems.add(next);
            }
        }

        ArrayList collection = new ArrayList();
        for (ItemData itemData : (ArrayList<ItemData>) checkedItems) {
            Object data = itemData.data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                collection.add(mediaWrapper);
            }
        }

        return ((ArrayList) MediaWrapperUtils.expandFoldedMedia(collection)).size();
    }

    /**
     * Wraps the media in a row for the VideoMultipleOperationHolder view type, falling back to the
     * registry default. The row is tagged "video_multiple_operation" and carries a SelectionExtra
     * with the checked state and this fragment. Null media throws.
     */
    public ItemData createHolderItem(MediaWrapper mediaWrapper, boolean isChecked) {
        if (mediaWrapper != null) {
            SelectionExtra selectionExtra = new SelectionExtra("video_multiple_operation",
                    isChecked, this, "");
            ItemData itemData = new ItemData(
                    ViewHolderRegistry.getViewHolderOrDefault(VideoMultipleOperationHolder.class),
                    mediaWrapper, "video_multiple_operation", selectionExtra);
            return itemData;
        } else {
            Intrinsics.throwParameterIsNullNPE("media");
            throw null;
        }
    }

    /**
     * Reports two clicks for the given source, first "delete_double_check_popup_ok" and then
     * "multiple_select_delete". Each report gets its own ReportingLambda bound to this fragment,
     * the source and the count. A null source throws before anything is reported.
     */
    public void deleteSelected(int count, String str) {
        if (str != null) {
            CommonUtils.reportClick("delete_double_check_popup_ok", str, new ReportingLambda(this, str, count));
            SystemUtils.isDebugLoggerEnabled();
            CommonUtils.reportClick("multiple_select_delete", str, new ReportingLambda(this, str, count));
            SystemUtils.isDebugLoggerEnabled();
            return;
        }
        Intrinsics.throwParameterIsNullNPE("source");
        throw null;
    }

    /**
     * Same filter as getItemCount, but it returns the checked MediaWrapper objects themselves in
     * row order, without passing them through expandFoldedMedia.
     */
    public final ArrayList getCheckedMedia() {
        Iterable iterable = items;
        ArrayList checkedItems = new ArrayList();
        for (Object next : iterable) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selection = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selection != null && selection.selected) {
                checkedItems.add(next);
            }
        }

        ArrayList collection2 = new ArrayList();
        for (ItemData itemData : (ArrayList<ItemData>) checkedItems) {
            Object data = itemData.data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                collection2.add(mediaWrapper);
            }
        }

        return collection2;
    }

    public final void showDeleteConfirm(FragmentActivity fragmentActivity, String str) {
        // The exposure event is built and reported before anything is checked, so it is sent even
        // when no media is selected.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "Exposure";
        analyticsEvent.setAction("delete_double_check_popup");
        analyticsEvent.setProperty(str, "position_source");
        analyticsEvent.setProperty("multiple_operation", "operation_source");
        analyticsEvent.setProperty("video", "type");
        ExposureTracker.INSTANCE.invoke(analyticsEvent);
        analyticsEvent.report();

        SystemUtils.isDebugLoggerEnabled();

        LazyHolder preferences = MediaWrapperUtils.preferencesLazy;
        Iterable iterable = items;
        ArrayList checkedItems = new ArrayList();
        for (Object next : iterable) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selection = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selection != null && selection.selected) {
                checkedItems.add(next);
            }
        }

        ArrayList collection2 = new ArrayList();
        for (ItemData itemData : (ArrayList<ItemData>) checkedItems) {
            Object data = itemData.data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                collection2.add(mediaWrapper);
            }
        }

        List expandedList = MediaWrapperUtils.expandFoldedMedia(collection2);
        ArrayList expandedItems = (ArrayList) expandedList;
        // With no checked media rows, nothing more happens: no task and no dialog.
        if (!expandedItems.isEmpty()) {
            DeleteMediaTask deleteTask = new DeleteMediaTask(this, expandedList, str, fragmentActivity, 2);
            // At API level 30 or higher the task runs at once, with no dialog from this code.
            // Below that it is handed to DialogClickListener2 for the dialog's confirm button, and
            // cancel goes to DialogClickListener4.
            if (Build.VERSION.SDK_INT >= 30) {
                deleteTask.run();
            } else {
                String message = fragmentActivity.getString(R.string.delete_videos);
                Resources resources = fragmentActivity.getResources();
                // The plural string is picked and filled with the expanded count; for example, 3
                // gives the plural form with 3 substituted. Missing Resources or a null string
                // gives an empty message.
                String confirmText = resources != null
                        ? resources.getQuantityString(R.plurals.multiple_delete_from_device,
                        expandedItems.size(),
                        new Object[]{expandedItems.size()})
                        : "";
                if (confirmText == null) {
                    confirmText = "";
                }
                NavigationUtils.showCommonDialog(fragmentActivity, message, confirmText,
                        fragmentActivity.getString(R.string.delete),
                        fragmentActivity.getString(R.string.cancel),
                        null,
                        new DialogClickListener2(deleteTask, 0),
                        new DialogClickListener4(11));
            }
        }
    }
}
