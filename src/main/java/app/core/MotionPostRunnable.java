package app.core;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** Kind 1: removes a one-shot transition listener from its motion layout once it has run. */
public final class MotionPostRunnable implements Runnable {
    public final int kind;
    public final View view;
    public final MotionLayout.TransitionListener listener;

    public MotionPostRunnable(int kind, View view, MotionLayout.TransitionListener listener) {
        this.kind = kind;
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.kind == 1 && this.view instanceof MotionLayout) {
            ((MotionLayout) this.view).removeTransitionListener(this.listener);
        }
    }
}
