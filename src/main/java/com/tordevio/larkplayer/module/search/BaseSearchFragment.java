package com.tordevio.larkplayer.module.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Search-results list built on NetworkMixedListFragment. The constructor turns off pull-to-refresh
 * through the "enable_refresh" argument, and the view's creation reads the query and its origin
 * from the arguments. Load-more is guarded by the loadingMore flag, which is set before a load
 * starts and cleared when it completes or fails. The source and page names are fixed, and so is
 * the empty-result tip, which embeds the current query.
 */
public class BaseSearchFragment extends NetworkMixedListFragment {
    public String query = "";
    public String originalQuery = "";
    public String queryFrom = "";
    public String searchFrom = "";
    public boolean loadingMore = false;

    public BaseSearchFragment() {
        super();
        // The fragment is not attached yet, so any arguments already present are kept and the flag
        // is added to them.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        bundle.putBoolean("enable_refresh", false);
        setArguments(bundle);
    }

    @Override
    public final String getSourceName() {
        return "online_search";
    }

    @Override
    public final String getPageName() {
        return "/youtube_search/";
    }

    @Override
    public final String getPageName2() {
        return "search";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read on every view creation, so a recreated view picks up the same query.
        // A missing key yields null here and replaces the empty-string default.
        if (getArguments() != null) {
            query = getArguments().getString("query");
            queryFrom = getArguments().getString("query_from");
            searchFrom = getArguments().getString("search_from");
        }
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            // Only the mixed_list container is made transparent, so whatever lies behind the
            // fragment shows through. It is skipped if the parent layout has no such view.
            ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.mixed_list);
            if (viewGroup != null) viewGroup.setBackgroundColor(Color.TRANSPARENT);
        }
        return rootView;
    }

    @Override
    public void onLoadMore() {
        // Suppose two scroll callbacks arrive before the first page returns. The first sets the
        // flag and loads. The second returns here, until onLoadComplete or onLoadError clears the
        // flag.
        if (loadingMore) return;
        loadingMore = true;
        super.onLoadMore();
    }

    @Override
    public final String getNoDataTips() {
        // The current query is formatted into the empty_search_tips string.
        return getString(R.string.empty_search_tips, query);
    }

    @Override
    public final int getTipsImageRes() {
        return R.drawable.pic_search_empty;
    }

    @Override
    public void onLoadError(Throwable e) {
        // The flag is cleared on failure as well, or no further load-more could ever start.
        loadingMore = false;
        super.onLoadError(e);
    }

    @Override
    public final void onLoadComplete() {
        loadingMore = false;
        super.onLoadComplete();
    }
}
