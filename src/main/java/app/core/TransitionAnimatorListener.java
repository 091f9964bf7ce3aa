/*
 * Moves a popup's content view into and out of the controller's heightView around an animation. At
 * the start, and only when entering, it clears heightView and adds the content, placed at startX
 * when animateFromEdge is set. At the end it clears heightView when leaving, refreshes the play
 * list popup's selection when entering while muteObserved is TRUE, and then passes isEntering to
 * widthAction's onOverlayToggled.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final boolean isEntering;
    public final OptionPanelController transitionHost;
    public final boolean animateFromEdge;
    public final BasePopup overlayHolder;
    public final int startX;
    public final int layoutParamValue;

    public TransitionAnimatorListener(boolean isEntering, OptionPanelController tabController, boolean animateFromEdge, BasePopup overlayHolder, int startX, int layoutParamValue) {
        super();
        this.isEntering = isEntering;
        this.transitionHost = tabController;
        this.animateFromEdge = animateFromEdge;
        this.overlayHolder = overlayHolder;
        this.startX = startX;
        this.layoutParamValue = layoutParamValue;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        boolean isAnimatedUp = isEntering;
        OptionPanelController tabController = transitionHost;
        if (!isAnimatedUp) {
            // Clearing only once the animation has ended keeps the content in place while it
            // animates out.
            tabController.heightView.removeAllViews();
        }
        Object isEnabled = tabController.getPlayerViewModel().muteObserved.getValue();
        // A null value counts as false, so the selection refresh is skipped.
        if (Boolean.TRUE.equals(isEnabled)) {
            AbstractPlayListPopup listView = tabController.pendingFooter;
            if (listView != null && isAnimatedUp) {
                boolean forceUpdate = true;
                listView.updateSelection(PlaybackManager2.getCurrentMedia(), forceUpdate);
            }
        }
        PlayerFragmentHelper helper = tabController.widthAction;
        if (helper != null) {
            helper.onOverlayToggled(isAnimatedUp);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (!isEntering) {
            return;
        }
        OptionPanelController tabController = transitionHost;
        tabController.heightView.removeAllViews();
        if (animateFromEdge) {
            BasePopup holder = overlayHolder;
            if (holder != null) {
                View view = holder.contentView;
                if (view != null) {
                    // startX is both the first int argument to addView and the initial
                    // translationX, so the view begins offset by startX.
                    tabController.heightView.addView(view, startX, layoutParamValue);
                    view.setTranslationX(startX);
                }
            }
        } else {
            BasePopup holder = overlayHolder;
            if (holder != null) {
                View view = holder.contentView;
                if (view != null) {
                    // Here the content is added with -1 and 0 and is given no translation.
                    tabController.heightView.addView(view, -1, 0);
                }
            }
        }
    }
}
