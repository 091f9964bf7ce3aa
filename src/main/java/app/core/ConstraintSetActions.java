package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Edits applied to every constraint set of the audio player on a large screen. DEFAULT_ACTION
 * lets the three title containers fill the width that their constraints give.
 */
public final class ConstraintSetActions extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    public static final ConstraintSetActions DEFAULT_ACTION = new ConstraintSetActions();

    private ConstraintSetActions() {
        super(1);
    }

    @Override
    public Unit invoke(ConstraintSet constraintSet) {
        constraintSet.constrainWidth(R.id.tv_title_container, ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainWidth(R.id.tv_title_container_left, ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainWidth(R.id.tv_title_container_right, ConstraintSet.MATCH_CONSTRAINT);
        return Unit.INSTANCE;
    }
}
