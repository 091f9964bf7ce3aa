package app.core;

import com.tordevio.larkplayer.feature.share.ShareFragment;

public final class ShareTransitionListener extends ActivityStateCallback {
    public final ShareFragment fragment;

    public ShareTransitionListener(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public final void onTransitionEnd() {
        // Lets the share fragment continue once its entrance transition ends.
        fragment.onEntranceFinished();
    }
}
