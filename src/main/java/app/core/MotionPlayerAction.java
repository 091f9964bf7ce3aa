package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Actions of the audio player handed to its sheets: kind 2 lets the fragment drop the more-menu
 * sheet that it holds.
 */
public final class MotionPlayerAction extends Lambda implements Function0 {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public MotionPlayerAction(MotionAudioPlayerFragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            this.fragment.setPlayerStateHolder(null);
        }
        return Unit.INSTANCE;
    }
}
