package app.core;

import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Click callbacks of the audio player's motion layout. Kind 0, a tap on the layout, opens the
 * detail page from the mini bar; kind 3, a tap on the mask above the detail page, steps back as
 * the back key does.
 */
public final class MotionCallback extends Lambda<Object> implements OneArgFunction {
    public final MotionAudioPlayerFragment fragment;
    public final int kind;

    public MotionCallback(MotionAudioPlayerFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 0) {
            if (this.fragment.isMiniBarShown(this.fragment.motionLayout.getCurrentState(), false)) {
                this.fragment.toggleDetailPanel();
            }
        } else {
            this.fragment.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
