/*
 * Handles the overlay becoming hidden for a BaseVideoPlayerFragment. It hides the volume bar of
 * the host activity when that activity is a VideoPlayerActivity, then clears the fragment's
 * permissionErrorHandled flag.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

public final class PlayerFragmentHelper {
    public final BaseVideoPlayerFragment fragment;

    public PlayerFragmentHelper(BaseVideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    public void onOverlayToggled(boolean visible) {
        // When the overlay is shown, nothing changes.
        if (!visible) {
            BaseVideoPlayerFragment fragment = this.fragment;
            FragmentActivity activity = fragment.getActivity();
            VideoPlayerActivity vp = null;
            if (activity instanceof VideoPlayerActivity) {
                vp = (VideoPlayerActivity) activity;
            }
            if (vp != null) {
                vp.getKeyHandler().hideVolumeBar();
            }
            fragment.permissionErrorHandled = false;
        }
    }
}
