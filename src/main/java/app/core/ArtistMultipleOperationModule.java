/*
 * Builds the row list for a multi-select artist screen from the cached album list. It turns each
 * non-null AlbumListData entry into an ItemData backed by MultipleArtistViewHolder. It marks at
 * most one row as selected, the one whose position equals the Integer stored under "index" in the
 * params map. The same "artist_multiple_operation" tag goes into each row and its SelectionExtra,
 * and getPositionSource reports it too.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleArtistViewHolder;

import java.util.ArrayList;
import java.util.Map;

public final class ArtistMultipleOperationModule extends MediaSelectionBase {

    @Override
    public final ArrayList buildItems(Map map) {
        Integer num;
        // A null params map fails at once with a NullPointerException naming "params", before any
        // row is built.
        if (map == null) {
            Intrinsics.throwParameterIsNullNPE("params");
            throw null;
        }
        ArrayList list = cache;
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(list));
        int i = 0;
        for (Object next : list) {
            int nextIndex = i + 1;
            // The counter only goes negative after passing Integer.MAX_VALUE, which is reported as
            // an index overflow.
            if (i >= 0) {
                AlbumListData albumListData = (AlbumListData) next;
                int defaultIndex = AbsMultipleOperationFragment.DEFAULT_INDEX;
                // The key is read again for every row, and a missing or non-Integer value selects
                // nothing; with index 2 only the third row gets a true selection flag.
                Object obj = map.get("index");
                if (obj instanceof Integer) {
                    num = (Integer) obj;
                } else {
                    num = null;
                }
                SelectionExtra selectionExtra = new SelectionExtra("artist_multiple_operation", num != null && i == num.intValue(), this, "");
                // A null entry in the cache throws, naming "data", rather than being skipped.
                if (albumListData != null) {
                    arrayList.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleArtistViewHolder.class), albumListData, "artist_multiple_operation", selectionExtra));
                    i = nextIndex;
                } else {
                    Intrinsics.throwParameterIsNullNPE("data");
                    throw null;
                }
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
        return arrayList;
    }

    @Override
    public final String getPositionSource() {
        return "artist_multiple_operation";
    }
}
