package app.core;

/**
 * Receives a search query and where it came from (typed, realtime, history ...).
 */
public interface SearchListener {
    void onSearch(String query, String queryFrom);
}
