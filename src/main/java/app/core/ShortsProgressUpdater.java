/*
 * Callback for a shorts player fragment that keeps its two progress bars and progress text in step
 * with playback. Mode 0 takes a position in the same units as the current media's duration and
 * scales both bars to that duration; the other mode switches which bar is visible. Each binding
 * access rereads the fragment's binding and throws if it is unset, so the callback may run only
 * while that binding exists.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Mode 0 sets both progress bars and the text from a position; any other mode sets the bars'
 * visibility from an Integer. Always returns Unit.INSTANCE.
 */
public final class ShortsProgressUpdater extends Lambda implements UnaryFunction {
    /**
     * 0 selects position updates; any other value selects visibility updates.
     */
    public final int mode;
    public final ShortsPlayerFragment fragment;

    public ShortsProgressUpdater(ShortsPlayerFragment shortsPlayerFragment, int i) {
        // Arity 1: invoke takes exactly one argument.
        super(1);
        this.mode = i;
        this.fragment = shortsPlayerFragment;
    }

    @Override // app.core.UnaryFunction
    public final Object invoke(Object obj) {
        String string;
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        ShortsPlayerFragment shortsPlayerFragment = this.fragment;
        int i2 = 0;
        boolean z = true;
        switch (i) {
            case 0:
                Long l = (Long) obj;
                // Called for its effect only; the return value is ignored and the media comes from
                // PlaybackManager2.
                shortsPlayerFragment.getViewModel();
                MediaWrapper media = PlaybackManager2.getCurrentMedia();
                long duration = media != null ? media.getDuration() : 0;
                // With no current media or a zero duration nothing is updated, so the bars never
                // get a max of 0.
                if (duration != 0) {
                    FragmentShortsPlayerBinding binding1 = shortsPlayerFragment.binding;
                    if (binding1 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Duration and position are narrowed to int; e.g. duration 90000 with position
                    // 45000 puts both bars at half.
                    binding1.progressNormal.setMax((int) duration);
                    FragmentShortsPlayerBinding binding2 = shortsPlayerFragment.binding;
                    if (binding2 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding2.progressNormal.setProgress((int) l.longValue());
                    FragmentShortsPlayerBinding binding3 = shortsPlayerFragment.binding;
                    if (binding3 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding3.progressActivated.setMax((int) duration);
                    FragmentShortsPlayerBinding binding4 = shortsPlayerFragment.binding;
                    if (binding4 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding4.progressActivated.setProgress((int) l.longValue());
                    FragmentShortsPlayerBinding binding5 = shortsPlayerFragment.binding;
                    if (binding5 == null) {
                        RuntimeChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The text fills the slash_string resource with the formatted current position
                    // and the media's own duration text.
                    String formatDuration = SystemUtils.formatDuration(l.longValue());
                    if (media != null) {
                        string = media.getDurationText();
                    } else {
                        string = null;
                    }
                    binding5.progressText.setText(LarkPlayerApplication.instance.getString(R.string.slash_string, formatDuration, string));
                }
                return unit;
            default:
                // A null value is treated like a non-zero one: the activated bar is shown and the
                // normal bar hidden.
                Integer num = (Integer) obj;
                FragmentShortsPlayerBinding binding6 = shortsPlayerFragment.binding;
                if (binding6 == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                View view = binding6.progressActivated;
                RuntimeChecks.checkNotNullValue(view, "progressActivated");
                // The activated bar is shown (0) only while the pager moves (a value other than
                // 0); idle (0) hides it (8, GONE) and shows the normal bar instead.
                if (num != null && num.intValue() == 0) {
                    i2 = 8;
                }
                view.setVisibility(i2);
                FragmentShortsPlayerBinding binding7 = shortsPlayerFragment.binding;
                if (binding7 == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                View view2 = binding7.progressNormal;
                RuntimeChecks.checkNotNullValue(view2, "progressNormal");
                if (num == null || num.intValue() != 0) {
                    z = false;
                }
                // The two bars always get opposite visibility, so exactly one of them is shown.
                view2.setVisibility(z ? 0 : 8);
                return unit;
        }
    }
}
