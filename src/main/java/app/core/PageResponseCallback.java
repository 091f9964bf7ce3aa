package app.core;

import android.text.TextUtils;

import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment;
import com.tordevio.larkplayer.proto.PageResponse;

import rx.functions.Action1;

/**
 * A page request's result handler. token is the page token the request was made with: without
 * one the page replaces the list, otherwise it is appended. A missing or "-1" next offset means
 * no more pages.
 */
public final class PageResponseCallback implements Action1<Object> {
    public final NetworkMixedListFragment fragment;
    public final String token;

    public PageResponseCallback(NetworkMixedListFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public void call(Object result) {
        PageResponse response = (PageResponse) result;
        String nextOffset = response.nextOffset;
        boolean noMore = TextUtils.isEmpty(nextOffset) || TextUtils.equals(nextOffset, "-1");
        fragment.nextPageToken = nextOffset;
        fragment.updateItems(response.card, noMore, token == null);
        fragment.onLoadComplete();
    }
}
