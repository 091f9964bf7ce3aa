/*
 * A Kotlin one-argument function that sets the mini_background view's height in a ConstraintSet to
 * the mini_bar_height_new dimension. The dimension is read from the application's resources on
 * every call.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintSet;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Gives the mini bar of a mini-state constraint set the mini bar height of this build.
 */
public final class MiniConstraintSetUpdater extends Lambda<Unit> implements Function1<ConstraintSet, Unit> {
    public static final MiniConstraintSetUpdater INSTANCE = new MiniConstraintSetUpdater();

    private MiniConstraintSetUpdater() {
        // Arity 1 for Kotlin's Lambda base class.
        super(1);
    }

    @Override
    public Unit invoke(ConstraintSet constraintSet) {
        // getDimensionPixelSize rounds to whole pixels and gives at least one pixel for a non-zero
        // size.
        int height = LarkPlayerApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.mini_bar_height_new);
        constraintSet.constrainHeight(R.id.mini_background, height);
        return Unit.INSTANCE;
    }
}
