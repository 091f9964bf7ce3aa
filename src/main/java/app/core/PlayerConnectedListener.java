/*
 * Reacts once to the playback service connecting: it toggles play or pause on the player fragment,
 * hides the loading indicator, and then removes itself from the manager's connection listeners.
 * Kind 0 treats the fragment as the motion audio player and skips the toggle while the playlist
 * guide is showing.
 */
package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.PlayerFragment;

public final class PlayerConnectedListener implements OnServiceConnectedListener {
    public final int kind;
    public final PlayerFragment fragment;

    public PlayerConnectedListener(PlayerFragment playerFragment, int i) {
        this.kind = i;
        this.fragment = playerFragment;
    }

    @Override
    public final void onConnected() {
        int i = this.kind;
        PlayerFragment playerFragment = this.fragment;
        switch (i) {
            case 0:
                Integer num = MotionAudioPlayerFragment.cachedLayoutWidth;
                MotionAudioPlayerFragment motionAudioPlayerFragment = (MotionAudioPlayerFragment) playerFragment;
                // While the playlist guide is shown, playback is left as it is, but the loading
                // indicator is still hidden.
                if (!motionAudioPlayerFragment.showPlayListGuide()) {
                    Intrinsics.areEqual(motionAudioPlayerFragment.doPlayPause2(), Boolean.TRUE);
                }
                motionAudioPlayerFragment.hideLoading();
                // Removing the listener keeps it from running on a later connection.
                PlaybackManager2.connectionListeners.remove(this);
                return;
            default:
                Intrinsics.areEqual(playerFragment.doPlayPause2(), Boolean.TRUE);
                playerFragment.hideLoading();
                PlaybackManager2.connectionListeners.remove(this);
                return;
        }
    }
}
