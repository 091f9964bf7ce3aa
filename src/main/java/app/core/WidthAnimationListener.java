package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The landscape counterpart of TransitionAnimatorListener: puts the panel into the width
 * container when it starts showing and empties the container once it has hidden.
 */
public final class WidthAnimationListener extends AnimatorListenerAdapter {
    public final boolean isEntering;
    public final OptionPanelController host;
    public final boolean animateFromEdge;
    public final BasePopup panel;
    public final int targetWidth;

    public WidthAnimationListener(boolean isEntering, OptionPanelController host, boolean animateFromEdge, BasePopup panel, int targetWidth) {
        this.isEntering = isEntering;
        this.host = host;
        this.animateFromEdge = animateFromEdge;
        this.panel = panel;
        this.targetWidth = targetWidth;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!isEntering) return;
        host.widthView.removeAllViews();
        View view = panel != null ? panel.contentView : null;
        if (view == null) return;
        if (animateFromEdge) {
            // Full width at once, starting off to the left and sliding in.
            host.widthView.addView(view, targetWidth, -1);
            view.setTranslationX(-(float) targetWidth);
        } else {
            host.widthView.addView(view, 0, -1);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!isEntering) {
            host.widthView.removeAllViews();
        }
        PlayerFragmentHelper helper = host.widthAction;
        if (helper != null) {
            helper.onOverlayToggled(isEntering);
        }
    }
}
