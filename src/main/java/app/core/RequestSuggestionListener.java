package app.core;

/** Set on a SearchSuggestionTextView to ask for suggestions while the user types. */
public interface RequestSuggestionListener {
}
