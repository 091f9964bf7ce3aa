package app.core;

/** The search bar row of a list; queries typed into it go to the listener. */
public final class SearchBarItem {
    public final SearchListener listener;

    public SearchBarItem(SearchListener listener) {
        this.listener = listener;
    }
}
