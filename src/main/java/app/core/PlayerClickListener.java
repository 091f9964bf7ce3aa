/*
 * Handles the shorts player's clicks through PlaybackManager2, with "shorts" as the source tag.
 * Play and pause calls keep the fragment's operation bar in step: it is visible while paused and
 * gone while playing.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;

/**
 * Clicks of the shorts player. Kind 0, the video area, pauses or resumes, showing the operation
 * bar while paused; kind 1, the action button, resumes; kind 2, the menu button, opens the
 * current video's menu.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final ShortsPlayerFragment fragment;
    public final int kind;

    public PlayerClickListener(ShortsPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ShortsPlayerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The current playing state picks the branch, so a single button toggles between
                // pause and resume.
                if (PlaybackManager2.isPlaying()) {
                    PlaybackManager2.pauseWithSource("shorts");
                    fragment.binding.clOperation.setVisibility(View.VISIBLE);
                } else {
                    PlaybackManager2.play("shorts", true);
                    fragment.binding.clOperation.setVisibility(View.GONE);
                }
                return;
            // Kind 1 always resumes, even if playback is already running.
            case 1:
                PlaybackManager2.play("shorts", true);
                fragment.binding.clOperation.setVisibility(View.GONE);
                return;
            // Every kind other than 0 and 1 opens the menu.
            default:
                MediaWrapper media = PlaybackManager2.getCurrentMedia();
                FragmentActivity activity = fragment.getActivity();
                // With no current media, or a fragment that is detached from its activity, the
                // click does nothing.
                if (media != null && activity != null) {
                    new VideoMoreMenu(media, PlaybackManager2.getCurrentIndex(), activity, "shorts", null).showBottomSheet();
                }
        }
    }
}
