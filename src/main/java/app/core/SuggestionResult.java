package app.core;

import java.util.List;

/**
 * The suggestions that the suggestion service gave for one query.
 */
public final class SuggestionResult {
    public final String query;
    public final List<SuggestionItem> items;

    public SuggestionResult(String query, List<SuggestionItem> items) {
        this.query = query;
        this.items = items;
    }
}
