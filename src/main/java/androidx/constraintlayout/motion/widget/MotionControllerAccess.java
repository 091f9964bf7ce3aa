package androidx.constraintlayout.motion.widget;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.KeyCache;

/**
 * Reaches the view and the frame step of a MotionController, which the library keeps
 * package-private.
 */
public final class MotionControllerAccess {
    private MotionControllerAccess() {
    }

    public static View getView(MotionController controller) {
        return controller.mView;
    }

    /** Moves the view to position; true while the controller still has work for later frames. */
    public static boolean interpolate(MotionController controller, float position, long time, View view, KeyCache keyCache) {
        return controller.interpolate(view, position, time, keyCache);
    }
}
