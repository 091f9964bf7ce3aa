/*
 * Shows a drawable over a circular reveal view only while one animation runs: set when it starts,
 * cleared when it ends.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

public final class RevealOverlayListener extends AnimatorListenerAdapter {

    public final CircularRevealView view;
    public final Drawable overlayDrawable;

    public RevealOverlayListener(CircularRevealView circularRevealView, Drawable drawable) {
        this.view = circularRevealView;
        this.overlayDrawable = drawable;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after a cancel, so a cancelled reveal clears the
        // overlay too.
        this.view.setCircularRevealOverlayDrawable(null);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setCircularRevealOverlayDrawable(this.overlayDrawable);
    }
}
