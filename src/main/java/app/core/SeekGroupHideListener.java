/*
 * Animator listener that, once a hide animation ends, hides either the fast-forward or the
 * fast-backward group of a GestureOverlayController and then marks that overlay not visible.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.Group;

public final class SeekGroupHideListener extends AnimatorListenerAdapter {
    /**
     * Mode 0 selects the fast-forward group; any other value selects fast-backward.
     */
    public final int mode;
    public final GestureOverlayController owner;

    public SeekGroupHideListener(GestureOverlayController gestureOverlayController, int mode) {
        this.mode = mode;
        this.owner = gestureOverlayController;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int currentMode = this.mode;
        GestureOverlayController gestureOverlayController = this.owner;
        switch (currentMode) {
            case 0: {
                Group groupFastForward = gestureOverlayController.binding.groupFastForward;
                // 8 is View.GONE, so the group stops taking layout space.
                groupFastForward.setVisibility(8);
                gestureOverlayController.setVisible(false);
                return;
            }
            default: {
                Group groupFastBackward = gestureOverlayController.binding.groupFastBackward;
                groupFastBackward.setVisibility(8);
                gestureOverlayController.setVisible(false);
                return;
            }
        }
    }
}
