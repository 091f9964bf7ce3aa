/*
 * Callback that starts visible tracking on the MainFragment it was built with.
 */
package app.core;

import com.tordevio.larkplayer.main.MainFragment;

public final class MainFragmentCallback implements VoidCallback {

    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void call() {
        this.fragment.startVisibleTracking();
    }
}
