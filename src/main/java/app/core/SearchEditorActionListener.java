package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * Consumes every editor action, whatever its actionId, by submitting the search view's query.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
   public final SearchView searchView;

   public SearchEditorActionListener(SearchView searchView) {
      this.searchView = searchView;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // Submits the query, as the search view does for its own editor action.
      this.searchView.setQuery(this.searchView.getQuery(), true);
      return true;
   }
}
