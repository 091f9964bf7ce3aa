package app.core;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Small helpers around the audio player's motion layout.
 */
public final class MotionHelper {
    private MotionHelper() {
    }

    /** Runs to the given state with the transition that leads there. */
    public static void animateToState(int stateId, MotionLayout layout) {
        layout.transitionToState(stateId);
    }

    /** Makes the layout take up changed transition settings. */
    public static void refresh(MotionLayout layout) {
        layout.rebuildScene();
    }

    /** Sends the clicks on mask to callback, unless the layout is between two states. */
    public static void attachClickMask(View mask, MotionLayout layout, OneArgFunction callback) {
        mask.setOnClickListener(view -> {
            if (!ChartDataRef.isTransitioning(layout)) {
                callback.invoke(view);
            }
        });
    }
}
