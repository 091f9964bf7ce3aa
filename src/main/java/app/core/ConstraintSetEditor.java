package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Fits the audio player's constraint sets to a large screen. Kind 0 edits the mini-bar states:
 * the bar takes the mini bar height of the fragment's resources. Kind 1 edits the detail states:
 * the main cover is at most half as wide and high as the layout.
 */
public final class ConstraintSetEditor extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public ConstraintSetEditor(MotionAudioPlayerFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(ConstraintSet constraintSet) {
        if (this.kind == 0) {
            int height = this.fragment.getResources().getDimensionPixelSize(R.dimen.mini_bar_height_new);
            constraintSet.constrainHeight(R.id.mini_background, height);
        } else {
            int size = this.fragment.motionLayout.getWidth() / 2;
            constraintSet.constrainMaxWidth(R.id.container_audio_cover_main, size);
            constraintSet.constrainMaxHeight(R.id.container_audio_cover_main, size);
        }
        return Unit.INSTANCE;
    }
}
