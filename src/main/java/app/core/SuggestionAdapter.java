/*
 * Backs the search box's suggestion dropdown with a plain list. Each row shows String.valueOf of
 * one item in the platform's one-line dropdown layout. The caller replaces data and calls
 * notifyDataSetChanged. The filter does no filtering: it reports the current list and asks for a
 * redraw, so typing never narrows the rows that the lookup already chose.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the search box's suggestion dropdown, one line of text each. Clearing data empties the
 * dropdown.
 */
public final class SuggestionAdapter extends BaseAdapter implements Filterable {
    /**
     * A null list counts as zero rows, so the adapter can be attached before the first lookup
     * result arrives.
     */
    public List data;

    @Override
    public final int getCount() {
        List list = this.data;
        return list == null ? 0 : list.size();
    }

    @Override
    public final Object getItem(int position) {
        // Assumes data is set and the position is in range; the list only asks for positions below
        // getCount, which keeps this true.
        return this.data.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused. A new row is inflated with attachToRoot false so that the list
        // view adds it itself.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) view).setText(String.valueOf(getItem(position)));
        return view;
    }

    /** The rows come from the lookup already; the box's filtering keeps them as they are. */
    @Override
    public final Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The count mirrors the list size, zero for null, so the text view sees an empty
                // result exactly when there are no rows.
                FilterResults results = new FilterResults();
                List list = data;
                results.values = list;
                results.count = list == null ? 0 : list.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Only redraws, so the rows shown are whatever data holds at that moment.
                notifyDataSetChanged();
            }
        };
    }
}
