package app.core;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A motion layout transition listener whose subclasses override only the events they need; the
 * completed and change events arrive as onTransitionCompleted(id, layout) and
 * onProgressChanged(startId, progress).
 */
public abstract class MotionListenerBase implements MotionLayout.TransitionListener {

    public void onTransitionCompleted(int currentId, MotionLayout motionLayout) {
    }

    public void onProgressChanged(int startId, float progress) {
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
        onProgressChanged(startId, progress);
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        onTransitionCompleted(currentId, motionLayout);
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
