/*
 * Runs a multi-select playlist screen. buildItems turns the shared playlist list into rows, each
 * carrying a SelectionExtra, and the other methods later scan items for rows whose SelectionExtra
 * is selected. getColumnCount counts all playlist rows and getItemCount only the selected ones.
 * showDeleteDialog collects the selected titles and their merged, de-duplicated media, then opens
 * a delete dialog with cancel and confirm callbacks.
 */
package app.core;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.gui.dialogs.MultipleDeletePlaylistDialog;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.mixlist.viewholder.MultiplePlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleVideoPlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.core.CollectionFunctions;
import kotlin.collections.EmptyList;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Multi-select list of playlists. Its rows are built from the static selectedItems, which onCleared
 * empties.
 */
public final class PlaylistMultipleOperation extends SelectableListFragment {
    /**
     * Static, so every instance of this fragment shares it and its contents stay until onCleared
     * runs.
     */
    public static final ArrayList selectedItems = new ArrayList();
    public static final AppUtils defaults = new AppUtils(7, 0);

    @Override
    public final int getColumnCount() {
        // Counts every row whose data is a PlaylistItem, selected or not; rows with other data are
        // skipped.
        List allItems = items;
        ArrayList playlistItems = new ArrayList();
        for (Object next : allItems) {
            Object data = ((ItemData) next).data;
            PlaylistItem playlistItem = data instanceof PlaylistItem ? (PlaylistItem) data : null;
            if (playlistItem != null) {
                playlistItems.add(playlistItem);
            }
        }
        return playlistItems.size();
    }

    @Override
    public final String getPositionSource() {
        return "playlist_multiple_operation";
    }

    @Override
    public final int getItemCount() {
        // Works in two passes: first it keeps rows whose extra is a SelectionExtra with selected
        // true, so a missing or different extra counts as unselected, then it keeps those whose
        // data is a PlaylistItem; 5 rows with 3 selected, one of them not a playlist, gives 2.
        List allItems = items;
        ArrayList selectedItems = new ArrayList();
        for (Object next : allItems) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selectionExtra = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selectionExtra == null ? false : selectionExtra.selected) {
                selectedItems.add(next);
            }
        }
        ArrayList playlistItems = new ArrayList();
        for (Object item : selectedItems) {
            Object data = ((ItemData) item).data;
            PlaylistItem playlistItem = data instanceof PlaylistItem ? (PlaylistItem) data : null;
            if (playlistItem != null) {
                playlistItems.add(playlistItem);
            }
        }
        return playlistItems.size();
    }

    @Override
    public final void onCleared() {
        selectedItems.clear();
    }

    @Override
    public final ArrayList buildItems(Map map) {
        // The "index" entry in map marks one row as selected at the start: {index=2} selects only
        // the third playlist, and a missing or non-Integer value leaves every row unselected.
        ArrayList list = selectedItems;
        ArrayList remoteViews = new ArrayList(CollectionUtil.sizeOf(list));
        int index = 0;
        for (Object remoteView : list) {
            int nextIndex = index + 1;
            // index only goes negative if the counter overflows past Integer.MAX_VALUE rows; that
            // case is reported instead of producing wrong positions.
            if (index < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            PlaylistItem playlistItem = (PlaylistItem) remoteView;
            int defaultIndex = AbsMultipleOperationFragment.DEFAULT_INDEX;
            Object obj = map.get("index");
            boolean selected = (obj instanceof Integer) && index == ((Number) obj).intValue();
            // A mediaType of 1 selects MultiplePlaylistViewHolder; any other value selects
            // MultipleVideoPlaylistViewHolder.
            Class holderClass = this.mediaType == 1 ? MultiplePlaylistViewHolder.class : MultipleVideoPlaylistViewHolder.class;
            // Each row's SelectionExtra keeps a reference to this fragment and uses the same
            // source tag as the row itself.
            SelectionExtra selectionExtra = new SelectionExtra("playlist_multiple_operation", selected, this, "");
            ItemData itemData = new ItemData(ViewHolderRegistry.getViewHolderOrDefault(holderClass), playlistItem, "playlist_multiple_operation", selectionExtra);
            remoteViews.add(itemData);
            index = nextIndex;
        }
        return remoteViews;
    }

    @Override
    public final Rect spacingRect() {
        // Adds spacing_large padding on the left and right only, with none above or below.
        int spacing_large = LarkPlayerApplication.instance.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        return new Rect(spacing_large, 0, spacing_large, 0);
    }

    /**
     * Returns the media of all selected playlists merged into one list. A playlist with a null
     * mediaList adds EmptyList.INSTANCE in its place.
     */
    public final ArrayList getSelectedPlaylistItems() {
        List allItems = items;
        // Uses the same two-pass filter as getItemCount: first selected rows, then those whose
        // data is a PlaylistItem.
        ArrayList selectedItems = new ArrayList();
        for (Object next : allItems) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selectionExtra = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selectionExtra == null ? false : selectionExtra.selected) {
                selectedItems.add(next);
            }
        }
        ArrayList playlistItems = new ArrayList();
        Iterator it = selectedItems.iterator();
        while (true) {
            if (it.hasNext()) {
                Object item = it.next();
                Object data = ((ItemData) item).data;
                PlaylistItem playlistItem = data instanceof PlaylistItem ? (PlaylistItem) data : null;
                if (playlistItem != null) {
                    playlistItems.add(playlistItem);
                }
            } else {
                ArrayList selectedPlaylist = new ArrayList();
                // Media lists are added in the order of the selected playlists, so an item found
                // in two playlists appears twice until the next step.
                for (Object playlist : playlistItems) {
                    List list = ((PlaylistItem) playlist).mediaList;
                    if (list == null) {
                        list = EmptyList.INSTANCE;
                    }
                    ListUtils.addAll(list, selectedPlaylist);
                }
                // The LinkedHashSet drops repeated media and keeps first-seen order; playlists [a,
                // b] and [b, c] give [a, b, c].
                List distinct = CollectionFunctions.toList(new LinkedHashSet(selectedPlaylist));
                ArrayList result = new ArrayList();
                CollectionFunctions.toCollection(distinct, result);
                return result;
            }
        }
    }

    public final void showDeleteDialog(int playlistType, final FragmentActivity activity, final String source) {
        List allItems = items;
        ArrayList selectedItems = new ArrayList();
        for (Object next : allItems) {
            ItemData itemData = (ItemData) next;
            Object extra = itemData.extra;
            SelectionExtra selectionExtra = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selectionExtra == null ? false : selectionExtra.selected) {
                selectedItems.add(next);
            }
        }
        ArrayList playlistItems = new ArrayList();
        for (Object item : selectedItems) {
            Object data = ((ItemData) item).data;
            PlaylistItem playlistItem = data instanceof PlaylistItem ? (PlaylistItem) data : null;
            if (playlistItem != null) {
                playlistItems.add(playlistItem);
            }
        }
        // If no selected playlist rows exist, nothing happens and no dialog opens.
        if (!playlistItems.isEmpty()) {
            ArrayList<String> names = new ArrayList();
            for (Object it : playlistItems) {
                String title = ((PlaylistItem) it).getTitle();
                // Playlists with a null title are left out, so names can be shorter than the list
                // of selected playlists.
                if (title != null) {
                    names.add(title);
                }
            }
            ArrayList<String> playlistNames = names;
            List selectedSongs = getSelectedPlaylistItems();
            MultipleDeletePlaylistDialog dialogFragment = new MultipleDeletePlaylistDialog();
            Bundle arguments = new Bundle();
            arguments.putString("source", source);
            arguments.putInt("playlist_type", playlistType);
            // The songs go through the dialog's static selectedSongs, not the Bundle; clearing it
            // first keeps media from an earlier dialog from staying in the list.
            MultipleDeletePlaylistDialog.selectedSongs.clear();
            MultipleDeletePlaylistDialog.selectedSongs.addAll(selectedSongs);
            arguments.putStringArrayList("playlist_names", playlistNames);
            dialogFragment.setArguments(arguments);
            // Both callbacks capture the playlist names and the source; the confirm callback also
            // captures the activity.
            dialogFragment.onCancelCallback = new IndexedLambda(20, playlistNames, source);
            dialogFragment.onConfirmCallback = new DispatchLambda(3, playlistNames, activity, source);
            AppVersions.showDialogFragmentSafely(activity, dialogFragment, "delete_playlist");
        }
    }
}
