package app.core;

import androidx.constraintlayout.motion.widget.Key;
import androidx.constraintlayout.motion.widget.KeyAttributes;
import androidx.constraintlayout.motion.widget.KeyFrames;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.MotionScene;

/**
 * Sets the horizontal offset that a transition's attribute key frames move their views by.
 */
public final class MotionTransitionHelper {
    private MotionTransitionHelper() {
    }

    /**
     * viewIds names the key frame targets; -1 stands for key frames with no target view. The
     * offset is in pixels, usually the layout width.
     */
    public static void setTransitionOffsets(MotionLayout layout, int transitionId, int[] viewIds, float offset) {
        MotionScene.Transition transition = layout.getTransition(transitionId);
        if (transition == null) {
            return;
        }
        for (KeyFrames keyFrames : transition.getKeyFrameList()) {
            for (int viewId : viewIds) {
                java.util.ArrayList<Key> keys = keyFrames.getKeyFramesForView(viewId);
                if (keys == null) {
                    continue;
                }
                for (Key key : keys) {
                    if (key instanceof KeyAttributes) {
                        key.setValue(Key.TRANSLATION_X, offset);
                    }
                }
            }
        }
    }
}
