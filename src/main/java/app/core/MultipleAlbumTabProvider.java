/*
 * Builds the list items for album multi-select from the shared MediaSelectionBase cache. Each
 * album becomes one ItemData that uses MultipleAlbumViewHolder and is tagged
 * "album_multiple_operation". The album whose list position equals the Integer stored under
 * "index" in params is marked as selected.
 */
package app.core;

import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleAlbumViewHolder;

import java.util.ArrayList;
import java.util.Map;

public final class MultipleAlbumTabProvider extends MediaSelectionBase {
    @Override
    public final ArrayList buildItems(Map params) {
        if (params == null) {
            NullSafety.throwParameterIsNull("params");
            throw null;
        }
        ArrayList albums = MediaSelectionBase.cache;
        // Presized to the cache size, because every album produces exactly one item.
        ArrayList items = new ArrayList<>(CollectionUtils.sizeOf(albums));
        int index = 0;
        for (Object item : albums) {
            int nextIndex = index + 1;
            // The position counter goes negative only after it overflows, and that case throws
            // instead of producing wrong positions.
            if (index < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            AlbumListData album = (AlbumListData) item;
            int defaultIndex = AbsMultipleOperationFragment.DEFAULT_INDEX;
            Object selectedIndex = params.get("index");
            // Example: with index 2 in params, only the third album is selected; a missing or
            // non-Integer value selects none.
            boolean selected = selectedIndex instanceof Integer && index == ((Number) selectedIndex).intValue();
            SelectionExtra extra = new SelectionExtra("album_multiple_operation", selected, this, "");
            // A null entry in the cache throws instead of being skipped.
            if (album == null) {
                NullSafety.throwParameterIsNull("data");
                throw null;
            }
            items.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleAlbumViewHolder.class), album, "album_multiple_operation", extra));
            index = nextIndex;
        }
        return items;
    }

    @Override
    public final String getPositionSource() {
        return "album_multiple_operation";
    }
}
