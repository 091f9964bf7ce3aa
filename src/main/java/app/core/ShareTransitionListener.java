package app.core;

import com.tordevio.larkplayer.feature.share.ShareFragment;

public final class ShareTransitionListener extends ActivityStateCallback {
    public final ShareFragment fragment;

    public ShareTransitionListener(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public final void onPaused() {
        // Closes the share sheet once its host activity pauses, as when the chosen app opens.
        fragment.dismissAllowingStateLoss();
    }
}
