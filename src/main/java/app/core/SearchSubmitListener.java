package app.core;

/**
 * Set on a SearchSuggestionTextView to take its submitted text; the box hands the text to the
 * search view that owns the listener.
 */
public interface SearchSubmitListener {
}
