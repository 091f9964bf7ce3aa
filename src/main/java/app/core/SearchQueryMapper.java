package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a search query into its line of the personal-data report: one quoted field, like the
 * play-history lines of CsvLineFormatter.
 */
public final class SearchQueryMapper extends Lambda<Object> implements OneArgFunction {
    public static final SearchQueryMapper INSTANCE = new SearchQueryMapper();

    public SearchQueryMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object query) {
        return "\"" + query + "\"";
    }
}
