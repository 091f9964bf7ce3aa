package app.core;

/**
 * The suggestion listener of a search page: its holder says whether the search bar is expanded,
 * and only then are suggestions fetched for the typed text.
 */
public final class RequestSuggestionDelegate implements RequestSuggestionListener {
    public final int kind;
    public final SearchActionHolder holder;

    public RequestSuggestionDelegate(int kind, SearchActionHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
