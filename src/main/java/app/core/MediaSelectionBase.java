/*
 * Selectable list fragment whose items may carry AlbumListData. It counts the album items, counts
 * the selected ones, and builds a summary of the selected albums with their media merged.
 * Selection is read from the flag in each item's SelectionExtra, and items holding other data are
 * skipped. A static cache list shared by every instance is emptied by onCleared.
 */
package app.core;

import android.graphics.Rect;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class MediaSelectionBase extends SelectableListFragment {
    /**
     * Static, so one list is shared by all instances and is cleared by the onCleared of any of
     * them.
     */
    public static final ArrayList cache = new ArrayList();

    @Override
    public final void onCleared() {
        cache.clear();
    }

    @Override
    public final int getColumnCount() {
        // Counts the items whose data is AlbumListData and ignores the rest, so an empty list or a
        // list without albums gives 0.
        ArrayList albums = new ArrayList();
        for (ItemData item : (Iterable<ItemData>) this.items) {
            Object data = item.data;
            if (!(data instanceof AlbumListData)) {
                data = null;
            }
            AlbumListData album = (AlbumListData) data;
            if (album != null) {
                albums.add(album);
            }
        }
        return albums.size();
    }

    @Override
    public final int getItemCount() {
        ArrayList selectedItems = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ItemData item = (ItemData) next;
            // A null item is rejected through throwNullPointer rather than skipped.
            if (item == null) {
                RuntimeChecks.throwNullPointer("<this>");
                throw null;
            }
            Object extra = item.extra;
            SelectionExtra selection = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            // Only items whose extra is a SelectionExtra with selected set are kept; a missing or
            // different extra counts as not selected.
            if (selection != null && selection.selected) {
                selectedItems.add(next);
            }
        }

        ArrayList albums = new ArrayList();
        Iterator selectedIterator = selectedItems.iterator();
        while (selectedIterator.hasNext()) {
            Object data = ((ItemData) selectedIterator.next()).data;
            if (!(data instanceof AlbumListData)) {
                data = null;
            }
            AlbumListData album = (AlbumListData) data;
            if (album != null) {
                albums.add(album);
            }
        }
        return albums.size();
    }

    @Override
    public final Rect spacingRect() {
        // The same large spacing on the left and right and none on the top or bottom, read from
        // the application's resources.
        int spacing = LarkPlayerApplication.instance.getResources().getDimensionPixelSize(R.dimen.spacing_large);
        return new Rect(spacing, 0, spacing, 0);
    }

    public final Pair2 buildSelectionSummary() {
        ArrayList selectedItems = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            ItemData item = (ItemData) next;
            if (item == null) {
                RuntimeChecks.throwNullPointer("<this>");
                throw null;
            }
            Object extra = item.extra;
            SelectionExtra selection = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
            if (selection != null && selection.selected) {
                selectedItems.add(next);
            }
        }

        ArrayList albums = new ArrayList();
        for (ItemData item : (ArrayList<ItemData>) selectedItems) {
            Object data = item.data;
            if (!(data instanceof AlbumListData)) {
                data = null;
            }
            AlbumListData album = (AlbumListData) data;
            if (album != null) {
                albums.add(album);
            }
        }
        // The count is the number of selected albums, taken before their media lists are merged.
        Integer albumCount = albums.size();

        ArrayList medias = new ArrayList();
        for (AlbumListData album : (ArrayList<AlbumListData>) albums) {
            ListUtils.addAll(album.mediaList, medias);
        }
        // drop duplicates while keeping the original order
        List distinctMedias = CollectionHelpers.toList(new LinkedHashSet(medias));
        ArrayList result = new ArrayList();
        CollectionHelpers.toCollection(distinctMedias, result);
        // Example: selected albums A with m1, m2 and B with m2, m3 give the pair (2, [m1, m2,
        // m3]); m2 is kept only at its first position.
        return new Pair2(albumCount, result);
    }
}
