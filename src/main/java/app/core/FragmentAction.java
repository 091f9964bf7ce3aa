package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Work on the audio player run once its motion layout rests: kind 1 shows or hides the mini bar
 * for the current media.
 */
public final class FragmentAction extends Lambda implements Function0 {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public FragmentAction(MotionAudioPlayerFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            this.fragment.updateMiniBarVisibility();
        }
        return Unit.INSTANCE;
    }
}
