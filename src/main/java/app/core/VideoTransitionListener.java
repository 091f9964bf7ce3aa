/*
 * Starts playback in the activity's player fragment once a window transition finishes, passing the
 * launching intent's extras, which are null if the intent carried none.
 */
package app.core;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

public final class VideoTransitionListener extends TransitionListenerAdapter {
    public final VideoPlayerActivity activity;

    public VideoTransitionListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        super.onTransitionEnd(transition);
        this.activity.playerFragment.startPlaybackWhenReady(this.activity.getIntent().getExtras());
    }
}
