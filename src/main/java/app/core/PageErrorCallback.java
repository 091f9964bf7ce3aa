package app.core;

import com.tordevio.larkplayer.feature.card.fragment.NetworkMixedListFragment;

import rx.functions.Action1;

/**
 * A page request's error handler: the fragment shows the load error.
 */
public final class PageErrorCallback implements Action1<Throwable> {
    public final NetworkMixedListFragment fragment;

    public PageErrorCallback(NetworkMixedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        fragment.onLoadError(throwable);
    }
}
