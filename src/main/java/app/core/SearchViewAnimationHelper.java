package app.core;

import android.view.View;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.SearchView;

/** What the show and hide animations of a SearchView act on: the view, its root and its bar. */
public final class SearchViewAnimationHelper {
    public final SearchView searchView;
    public final View rootView;
    public final SearchBar searchBar;

    public SearchViewAnimationHelper(SearchView searchView, View rootView, SearchBar searchBar) {
        this.searchView = searchView;
        this.rootView = rootView;
        this.searchBar = searchBar;
    }
}
