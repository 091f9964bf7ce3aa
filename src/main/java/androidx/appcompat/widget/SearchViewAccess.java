package androidx.appcompat.widget;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.lang.reflect.Field;

/**
 * Reaches the views of a SearchView that the library keeps to itself: the query field, the search
 * plate and the anchor of the suggestion dropdown.
 */
public final class SearchViewAccess {
    private SearchViewAccess() {
    }

    public static AutoCompleteTextView getSearchSrcTextView(SearchView searchView) {
        return searchView.mSearchSrcTextView;
    }

    public static View getSearchPlate(SearchView searchView) {
        return (View) get(searchView, "mSearchPlate");
    }

    public static View getDropDownAnchor(SearchView searchView) {
        return (View) get(searchView, "mDropDownAnchor");
    }

    private static Object get(SearchView searchView, String name) {
        try {
            Field field = SearchView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(searchView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
