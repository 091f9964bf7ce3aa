package app.core;

/**
 * One search suggestion; its text may hold HTML.
 */
public final class SuggestionItem {
    public final String text;

    public SuggestionItem(String text) {
        this.text = text;
    }
}
