/*
 * Gives each grid position a span size based on the item at that position, using a rule picked by
 * the mode passed in. Mode 0 reads a MainShortsFragment adapter and gives MediaWrapper items 1
 * span and all others 2. Any other mode reads a ShortsMultipleOperationFragment adapter and gives
 * SelectAllState items 2 spans and all others 1.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.larkvideo.fragment.main.ShortsMultipleOperationFragment;
import com.tordevio.v4.gui.base.BaseFragment;

import java.util.List;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ItemSpanCalculator extends GridLayoutManager.SpanSizeLookup {
    public final BaseFragment fragment;
    /**
     * Decides which fragment type getSpanSize casts to. A fragment of the other type throws
     * ClassCastException on the first lookup.
     */
    public final int mode;

    public ItemSpanCalculator(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.fragment = baseFragment;
    }

    @Override
    public final int getSpanSize(int i) {
        boolean z;
        int i2 = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (i2) {
            case 0:
                MainShortsFragment mainShortsFragment = (MainShortsFragment) baseFragment;
                ItemData itemData = (ItemData) mainShortsFragment.adapter.getCurrentList().get(i);
                // A null item counts as not media, so it takes 2 spans.
                if ((itemData != null ? itemData.data : null) instanceof MediaWrapper) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    return 1;
                }
                return 2;
            default:
                FilterAdapter filterAdapter = ((ShortsMultipleOperationFragment) baseFragment).getAdapter();
                ItemData selectedItem = null;
                // With no adapter or no list, the item stays null and the position gets 1 span
                // instead of failing.
                if (filterAdapter != null) {
                    List currentList2 = filterAdapter.getCurrentList();
                    if (currentList2 != null) {
                        selectedItem = (ItemData) currentList2.get(i);
                    }
                }
                if ((selectedItem != null ? selectedItem.data : null) instanceof SelectAllState) {
                    return 2;
                }
                return 1;
        }
    }
}
