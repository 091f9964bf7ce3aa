/*
 * Builds a new MultiSourceSearchFragment each time it is invoked, gives it the query, its origins
 * and the index as arguments plus the source, registers it on the pager and returns it.
 */
package app.core;

import android.os.Bundle;

import com.tordevio.larkplayer.module.search.MultiSourceSearchFragment;
import com.tordevio.v4.gui.fragment.SearchPagerFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the YouTube tab of a search pager with the search's arguments, and keeps it on the pager
 * so that back presses reach it.
 */
public final class YoutubeSearchLauncher extends Lambda implements Function0 {
    public final SearchPagerFragment pagerFragment;
    public final String query;
    public final String source;
    public final String searchFrom;
    public final String queryFrom;
    public final int index;

    public YoutubeSearchLauncher(SearchPagerFragment pagerFragment, String query, String source, String searchFrom, String queryFrom, int index) {
        // Arity zero matches Function0, since invoke takes no arguments.
        super(0);
        this.pagerFragment = pagerFragment;
        this.query = query;
        this.source = source;
        this.searchFrom = searchFrom;
        this.queryFrom = queryFrom;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each call makes a fresh fragment, so invoking twice yields two distinct fragments.
        MultiSourceSearchFragment fragment = new MultiSourceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("query", query);
        bundle.putString("search_from", searchFrom);
        bundle.putString("query_from", queryFrom);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        // The source is set on the fragment directly rather than put in the bundle, so it is not
        // among the fragment's arguments.
        fragment.setSource(source);
        // Registering before returning means the pager holds the same instance that the caller
        // receives.
        pagerFragment.setSearchFragment(fragment);
        return fragment;
    }
}
