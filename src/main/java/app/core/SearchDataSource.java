package app.core;

/**
 * The data source that the application component hands to each search page; one per application.
 */
public final class SearchDataSource {
    public SearchDataSource() {
    }
}
