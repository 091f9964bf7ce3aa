package com.google.android.material.search;

import android.widget.ImageButton;

/**
 * Reaches the clear button, search bar, keyboard and transition state members of a SearchView,
 * which the library keeps package-private or private.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    public static ImageButton getClearButton(SearchView searchView) {
        return searchView.clearButton;
    }

    public static boolean isAdjustNothingSoftInputMode(SearchView searchView) {
        return searchView.isAdjustNothingSoftInputMode();
    }

    public static void requestFocusAndShowKeyboardIfNeeded(SearchView searchView) {
        searchView.requestFocusAndShowKeyboardIfNeeded();
    }

    public static void setTransitionState(SearchView searchView, SearchView.TransitionState state) {
        searchView.setTransitionState(state);
    }

    /** The search bar that the view is set up with (private in the library), or null. */
    public static SearchBar getSearchBar(SearchView searchView) {
        try {
            java.lang.reflect.Field field = SearchView.class.getDeclaredField("searchBar");
            field.setAccessible(true);
            return (SearchBar) field.get(searchView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
