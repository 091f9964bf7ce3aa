/*
 * An RxJava Action1 that ends a suggestion lookup. For kind 0 the result is a ListPair, and its
 * two lists are joined in order into the dropdown rows of the watcher's SearchSuggestionTextView.
 * The view's SuggestionAdapter is created and attached on the first result and reused after that.
 * Any other kind treats the value as a Throwable.
 */
package app.core;

import com.tordevio.larkplayer.module.search.SearchSuggestionTextView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Receives the suggestion lookup that a search box's MultiTextWatcher started: kind 0 fills the
 * dropdown with the result, kind 1 logs the failure.
 */
public final class SuggestionSubscriber implements Action1 {
    public final MultiTextWatcher watcher;
    public final int kind;

    public SuggestionSubscriber(MultiTextWatcher watcher, int kind) {
        this.watcher = watcher;
        this.kind = kind;
    }

    @Override
    public final void call(Object obj) {
        switch (kind) {
            case 0: {
                ListPair result = (ListPair) obj;
                // A null result is ignored and leaves the previous rows in place.
                if (result == null) {
                    return;
                }
                SearchSuggestionTextView view = (SearchSuggestionTextView) watcher.target;
                // Rows from first come before rows from second. For example, first [a, b] and
                // second [c] give a, b, c, and a null list adds nothing.
                ArrayList items = new ArrayList();
                if (result.first != null) {
                    items.addAll(result.first);
                }
                if (result.second != null) {
                    items.addAll(result.second);
                }
                SuggestionAdapter adapter = view.suggestionListener;
                // The adapter is kept on the view, so only the first result creates it and
                // attaches it with setAdapter.
                if (adapter == null) {
                    adapter = new SuggestionAdapter();
                    view.suggestionListener = adapter;
                    view.setAdapter(adapter);
                }
                adapter.data = items;
                adapter.notifyDataSetChanged();
                // An empty result closes the dropdown. Rows are shown only while the box has
                // focus, so a late result does not open the dropdown after the user has moved on.
                if (items.isEmpty()) {
                    view.dismissDropDown();
                } else if (view.hasFocus()) {
                    view.showDropDown();
                }
                break;
            }
            default:
                ((Throwable) obj).printStackTrace();
                break;
        }
    }
}
