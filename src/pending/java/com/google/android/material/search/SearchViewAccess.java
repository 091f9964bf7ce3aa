package com.google.android.material.search;

import android.widget.ImageButton;

/**
 * Reaches the clear button of a SearchView, which the library keeps package-private.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    public static ImageButton getClearButton(SearchView searchView) {
        return searchView.clearButton;
    }
}
