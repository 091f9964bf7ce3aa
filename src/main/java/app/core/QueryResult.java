package app.core;

import java.util.List;

/**
 * The answer of a query: the source that holds the items it found.
 */
public final class QueryResult {
    public final Source source;

    public QueryResult(Source source) {
        this.source = source;
    }

    public interface Source {
        List<?> items();
    }
}
