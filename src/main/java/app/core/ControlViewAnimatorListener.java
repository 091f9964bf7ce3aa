/*
 * Moves a TimeBarController through its states as a show or hide animation of the
 * PlayerControlView runs. Every kind sets state 3 when the animation starts. When it ends, kind 0
 * sets state 1 and every other kind sets state 2. If the controller has a pending update flagged,
 * its update action is then posted to the view's message queue and the flag is cleared.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.media3.ui.PlayerControlView;

public final class ControlViewAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Selects the end state: 0 gives 1; 1 and any other value give 2. The start state is 3
     * whatever the kind.
     */
    public final int kind;
    public final TimeBarController controller;
    public final PlayerControlView playerControlView;

    public ControlViewAnimatorListener(TimeBarController controller, PlayerControlView playerControlView, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.playerControlView = playerControlView;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch(this.kind) {
            case 0: {
                TimeBarController hiddenController = this.controller;
                // The end state is set before the pending action is posted, and the posted action
                // runs later on the view's queue, so it sees the settled state.
                hiddenController.setState(1);
                if(hiddenController.hasPendingUpdate) {
                    this.playerControlView.post(hiddenController.updateAction);
                    // The flag is cleared after posting, so one flagged update is posted once, not
                    // again at the next animation end.
                    hiddenController.hasPendingUpdate = false;
                }
                return;
            }
            case 1: {
                TimeBarController shownController = this.controller;
                shownController.setState(2);
                if(shownController.hasPendingUpdate) {
                    this.playerControlView.post(shownController.updateAction);
                    shownController.hasPendingUpdate = false;
                }
                return;
            }
            default: {
                TimeBarController defaultController = this.controller;
                defaultController.setState(2);
                if(defaultController.hasPendingUpdate) {
                    this.playerControlView.post(defaultController.updateAction);
                    defaultController.hasPendingUpdate = false;
                }
            }
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch(this.kind) {
            case 0: {
                // Each branch sets the same value, so the state during the animation is 3 for
                // every kind.
                this.controller.setState(3);
                return;
            }
            case 1: {
                this.controller.setState(3);
                return;
            }
            default: {
                this.controller.setState(3);
            }
        }
    }
}
