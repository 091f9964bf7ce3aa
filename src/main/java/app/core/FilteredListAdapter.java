/*
 * List adapter that shows the owner's menu items with one excluded item left out.
 * updateSelectedIndex finds where menu.excludedItem sits in menu.items and stores that position in
 * selectedIndex, or -1 if it is absent. getCount then drops one row and getItem shifts positions
 * past the gap. The index is refreshed in the constructor and on each notifyDataSetChanged, so a
 * menu change must be followed by a notify or the shift goes stale.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class FilteredListAdapter extends BaseAdapter {
    public final ListMenuHost owner;
    /**
     * Position of the excluded item inside menu.items, or -1 when there is no excluded item or it
     * is not in the list.
     */
    public int selectedIndex;

    public FilteredListAdapter(ListMenuHost owner) {
        this.owner = owner;
        this.selectedIndex = -1;
        updateSelectedIndex();
    }

    public final void updateSelectedIndex(){
        ListMenuHost owner = this.owner;
        MenuNode menu = owner.menu;
        MenuItem2 excluded = menu.excludedItem;
        if (excluded != null) {
            menu.prepareItems();
            ArrayList items = menu.items;
            int size = items.size();

            // Identity comparison, so only the very same object counts as excluded and an equal
            // copy does not.
            for(int index = 0; index < size; ++index) {
                if (items.get(index) == excluded) {
                    this.selectedIndex = index;
                    return;
                }
            }
        }

        this.selectedIndex = -1;
    }

    @Override
    public final MenuItem2 getItem(int pos) {
        ListMenuHost owner = this.owner;
        MenuNode node = owner.menu;
        node.prepareItems();
        ArrayList itemsList = node.items;
        owner.getClass();
        // Skip over the excluded item
        int actualPos;
        // Example: with selectedIndex 2, positions 0 and 1 map to themselves and position 2 maps
        // to item 3, so the excluded item is never returned.
        if (selectedIndex < 0) {
            actualPos = pos;
        } else if (pos < selectedIndex) {
            actualPos = pos;
        } else {
            actualPos = pos + 1;
        }
        return (MenuItem2) itemsList.get(actualPos);
    }

    @Override
    public final int getCount() {
        ListMenuHost owner = this.owner;
        MenuNode node = owner.menu;
        node.prepareItems();
        int totalItemCount = node.items.size();
        owner.getClass();
        // Reports one row fewer when an item is excluded, matching the shifted positions in
        // getItem.
        if (this.selectedIndex < 0) {
            return totalItemCount;
        } else {
            return totalItemCount - 1;
        }
    }

    @Override
    public final long getItemId(int pos) {
        return (long) pos;
    }

    @Override
    public final View getView(int pos, View recycledView, ViewGroup parent) {
        View view = recycledView;
        // A view is inflated from owner.itemLayoutRes only when none is recycled, and in either
        // case it must be a MenuItemView to be bound.
        if (recycledView == null) {
            ListMenuHost owner = this.owner;
            view = owner.inflater.inflate(owner.itemLayoutRes, parent, false);
        }
        MenuItem2 item = this.getItem(pos);
        ((MenuItemView) view).bind(item);
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is recomputed before the superclass tells observers to read count and items
        // again.
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }
}
