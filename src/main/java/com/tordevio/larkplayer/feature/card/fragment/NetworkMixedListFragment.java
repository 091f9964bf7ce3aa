/*
 * Loads pages of cards from ApiService for the configured apiPath, ten at a time. nextPageToken is
 * sent with each request and reset to null on refresh. Each request is observed on the main thread
 * and dropped when the fragment is destroyed. Results go to PageResponseCallback together with the
 * token the request used, and errors go to PageErrorCallback. apiPath and enableRefresh come from
 * the arguments or the saved state. A refresh is refused with a toast when the device is offline,
 * except in SongsFragment.
 */
package com.tordevio.larkplayer.feature.card.fragment;

import rx.Observable;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tordevio.larkplayer.data.remote.ApiService;
import com.tordevio.larkplayer.gui.audio.SongsFragment;

import rx.Subscription;
import app.core.NetworkStateHelper;
import app.core.Analytics2;
import app.core.AppComponent2;
import app.core.ViewUtils;
import app.core.SystemUtils;
import app.core.MainThreadSchedulers;
import app.core.UntilEventTransformer;
import app.core.ServiceContext;
import app.core.PageResponseCallback;
import app.core.PageErrorCallback;
import app.core.FragmentLifecycleEvent;
import app.core.AppUtils6;
import app.core.AppConstants;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class NetworkMixedListFragment extends MixedListFragment {

    public String nextPageToken;

    /**
     * Set on the first onLoadMore and not cleared in this class, so the cache-flagged request is
     * made only once per fragment instance.
     */
    public boolean isLoadingMore = false;

    /**
     * Holds the most recent request. It is unsubscribed before each new load and in onDestroy.
     */
    public Subscription subscription;

    public ApiService apiService;
    public Analytics2 configService;
    public String apiPath;

    public final PageErrorCallback responseHandler = new PageErrorCallback(this);

    @Override
    public final void onBeforeUpdate() {
        // Empty
    }

    /**
     * Any running request is cancelled first. On the first call a cache-flagged request and then a
     * normal one are started, and subscription ends up holding the normal one. Later calls start
     * only the normal request.
     */
    @Override
    public void onLoadMore() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (!isLoadingMore) {
            isLoadingMore = true;
            loadPage(true);
        }
        loadPage(false);
    }

    public void loadPage(boolean isCacheRequest) {
        // The token is captured before the request is made, so the callback receives the token
        // this request used even if nextPageToken changes while it is in flight.
        String token = nextPageToken;
        Observable request = createRequest(isCacheRequest);
        if (request == null) {
            return;
        }
        Observable o = request
                .observeOn(MainThreadSchedulers.mainThread());
        Observable.Transformer transformer = bindUntilEvent(FragmentLifecycleEvent.DESTROY);
        o = (Observable) transformer.call(o);
        subscription = o.subscribe(new PageResponseCallback(this, token), responseHandler);
    }

    public Observable createRequest(boolean isCacheRequest) {
        if (TextUtils.isEmpty(apiPath)) {
            SystemUtils.reportErrorWithKey(null, "other", new IllegalStateException("api path should not be null"));
        }
        // The request is still made when apiPath is empty; that case is only reported. A cache
        // request passes AppConstants.DEFAULT_NAME as the last argument, and a normal one passes
        // null.
        return apiService.getPage(apiPath, nextPageToken, getPageSize(), isCacheRequest ? AppConstants.DEFAULT_NAME : null);
    }

    public int getPageSize() {
        return 10;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The API service and the analytics object come from the application's component, which is
        // reached through getSystemService with the key "DaggerService".
        AppComponent2 component = (AppComponent2) (ServiceContext) context.getApplicationContext().getSystemService("DaggerService");
        ViewUtils.setFragmentApiService(this, (ApiService) component.apiServiceProvider.get());
        ViewUtils.setFragmentDelegate(this, (Analytics2) component.analyticsProvider.get());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state takes priority over the arguments. Both use the keys written in
        // onSaveInstanceState.
        Bundle args = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        if (args != null) {
            apiPath = args.getString("api_path", null);
            enableRefresh = args.getBoolean("enable_refresh");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(enableRefresh);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("api_path", apiPath);
        outState.putBoolean("enable_refresh", enableRefresh);
    }

    public boolean isNetworkRequired() {
        return !(this instanceof SongsFragment);
    }

    @Override
    public void onRefresh() {
        final SwipeRefreshLayout layout = swipeRefreshLayout;
        // When offline, the swipe spinner is stopped and a toast is shown. Without a swipe layout
        // the call falls through to super, which still reaches the offline check in refreshList.
        if (isNetworkRequired() && !NetworkStateHelper.isNetworkConnected(getContext()) && layout != null) {
            layout.setRefreshing(false);
            Toast.makeText(getContext(), getString(R.string.network_check_tips), Toast.LENGTH_SHORT).show();
        } else {
            super.onRefresh();
        }
    }

    @Override
    public void refreshList() {
        if (isNetworkRequired() && !NetworkStateHelper.isNetworkConnected(getContext())) {
            Toast.makeText(getContext(), getString(R.string.network_check_tips), Toast.LENGTH_SHORT).show();
        } else {
            super.refreshList();
            // The token is cleared before loading, so the request fetches the first page.
            nextPageToken = null;
            onLoadMore();
        }
    }
}
