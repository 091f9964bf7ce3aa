/*
 * Builds the selectable list of short videos from the cached media map and counts its contents.
 * buildItems sorts the media by a stored preference and wraps each item as an ItemData tagged
 * shorts_multiple. It marks as selected the item whose position equals the Integer stored under
 * the index key of params. getColumnCount counts all list items that carry a MediaWrapper, and
 * getItemCount counts only those whose SelectionExtra is selected.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.fragment.main.holder.MultipleShortsViewHolder;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public final class ShortsMultipleOperation extends SelectableListFragment {
    @Override
    public final int getColumnCount() {
        // Data that is not a MediaWrapper, including null, is skipped rather than counted.
        Iterable iterableItems = items;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterableItems.iterator();
        while (it.hasNext()) {
            Object data = ((ItemData) it.next()).data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                arrayList.add(mediaWrapper);
            }
        }
        return arrayList.size();
    }

    @Override
    public final ArrayList buildItems(Map params) {
        if (params == null) {
            Intrinsics.throwParameterIsNullNPE("params");
            throw null;
        }
        // A missing preference gives -3.
        int sortBy = ((PrefsEditor) AppPrefs.getPrefs()).getInt("KEY_SHORT_SORT_BY", -3);
        // Positive sort keys sort ascending with the comparator for that key; zero and negative
        // keys reverse the comparator created for the same value, so the default -3 reverses
        // MediaComparators.create(-3).
        Comparator<MediaWrapper> comparator = sortBy > 0 ? MediaComparators.create(sortBy) : Collections.reverseOrder(MediaComparators.create(sortBy));
        ArrayList mediaList = (ArrayList) CollectionsKt.toMutableList(((CacheMap) ScopedFlowHolder.mutex.getInstance().flowHolder.getValue()).map.values());
        Intrinsics.checkNotNull(comparator);
        // Lists of zero or one item are left as they are.
        if (mediaList.size() > 1) {
            Collections.sort(mediaList, comparator);
        }
        ArrayList arrayList = new ArrayList(CollectionUtil.sizeOf(mediaList));
        int index = 0;
        for (Object item : mediaList) {
            int nextIndex = index + 1;
            // The counter goes negative only after int overflow, which aborts the build.
            if (index < 0) {
                AppHelper2.throwIndexOverflow();
                throw null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) item;
            int defaultIndex = AbsMultipleOperationFragment.DEFAULT_INDEX;
            Object selectedIndex = params.get("index");
            // A missing or non-Integer index selects nothing; for example, an index of 2 selects
            // the third item in sorted order.
            boolean isSelected = (selectedIndex instanceof Integer) && index == ((Number) selectedIndex).intValue();
            Class cls = MultipleShortsViewHolder.class;
            // The extra carries this fragment and the selection flag that getItemCount reads
            // later.
            SelectionExtra selectionExtra = new SelectionExtra("shorts_multiple", isSelected, this, "");
            if (mediaWrapper == null) {
                Intrinsics.throwParameterIsNullNPE("data");
                throw null;
            }
            arrayList.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(cls), mediaWrapper, "shorts_multiple", selectionExtra));
            index = nextIndex;
        }
        return arrayList;
    }

    @Override
    public final String getPositionSource() {
        return "shorts_multiple";
    }

    @Override
    public final int getItemCount() {
        Iterable<ItemData> list = items;
        ArrayList arrayList = new ArrayList();
        for (ItemData itemData : list) {
            if (itemData != null) {
                Object extra = itemData.extra;
                SelectionExtra selectionExtra = extra instanceof SelectionExtra ? (SelectionExtra) extra : null;
                // Items whose extra is not a SelectionExtra count as unselected.
                if (selectionExtra != null ? selectionExtra.selected : false) {
                    arrayList.add(itemData);
                }
            } else {
                Intrinsics.throwParameterIsNullNPE("<this>");
                throw null;
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object data = ((ItemData) it.next()).data;
            if (!(data instanceof MediaWrapper)) {
                data = null;
            }
            MediaWrapper mediaWrapper = (MediaWrapper) data;
            if (mediaWrapper != null) {
                arrayList2.add(mediaWrapper);
            }
        }
        return arrayList2.size();
    }
}
