package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.LPMotionLayout;

import kotlin.jvm.functions.Function0;

/**
 * Runs onAction when a touch on the view ends while the motion layout rests in a state; the touch
 * still reaches the view.
 */
public final class MotionTouchListener implements View.OnTouchListener {
    public final View view;
    public final LPMotionLayout motionLayout;
    public final Function0 onAction;

    public MotionTouchListener(View view, LPMotionLayout motionLayout, Function0 onAction) {
        this.view = view;
        this.motionLayout = motionLayout;
        this.onAction = onAction;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !ChartDataRef.isTransitioning(this.motionLayout)) {
            this.onAction.invoke();
        }
        return false;
    }
}
