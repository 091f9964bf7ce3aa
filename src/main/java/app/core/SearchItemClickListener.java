/*
 * Handles a tap on a search suggestion: the picked item's text fills the search box and, when a
 * listener is set, is searched with the source "suggestion".
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.tordevio.larkplayer.module.search.ActionBarSearchView;

/** Searches for the suggestion picked from the search box's dropdown. */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final ActionBarSearchView searchView;

    public SearchItemClickListener(ActionBarSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A row with no item does nothing.
        if (item == null) {
            return;
        }
        String query = item.toString();
        this.searchView.setQuery(query);
        SearchListener listener = this.searchView.search_listener;
        // Without a listener the query is still put in the box.
        if (listener != null) {
            listener.onSearch(query, "suggestion");
        }
    }
}
