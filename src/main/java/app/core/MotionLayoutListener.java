/*
 * On each completed MotionLayout transition, runs a callback and then posts a MotionPostRunnable
 * to the layout it was built with.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionLayoutListener extends MotionListenerBase {
    public final kotlin.jvm.functions.Function0 onTransition;
    public final MotionLayout motionLayout;

    public MotionLayoutListener(MotionLayout motionLayout, ViewModelProducer viewModelProducer) {
        this.onTransition = viewModelProducer;
        this.motionLayout = motionLayout;
    }

    @Override
    public final void onTransitionCompleted(int currentId, MotionLayout motionLayout) {
        // The null check covers the parameter, while the post below uses the stored motionLayout
        // field.
        if (motionLayout == null) {
            NullChecks.throwParameterIsNull("motionLayout");
            throw null;
        }
        this.onTransition.invoke();
        View view = this.motionLayout;
        // Posting puts the work on the layout's message queue, so it runs after this callback
        // returns.
        view.post(new MotionPostRunnable(1, view, this));
    }
}
