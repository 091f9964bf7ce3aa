package app.core;

import com.tordevio.larkplayer.config.SearchKeywordConfig;

/** Reads the search keyword config from the remote configuration, the first time it is needed. */
public final class SearchConfigInitializers implements NoArgFunction {
    public static final SearchConfigInitializers KEYWORD_CONFIG = new SearchConfigInitializers();

    private SearchConfigInitializers() {
    }

    @Override
    public final Object invoke() {
        return LazyFactory2.getConfig(SearchKeywordConfig.class, "search_keyword_config");
    }
}
