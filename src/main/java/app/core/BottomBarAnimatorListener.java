/*
 * Animator listener with two behaviours, where the type is fixed by the constructor used. Type 1
 * (BottomAppBar constructor) records cancellation and, on a normal end, applies any pending menu
 * resource and moves the action menu view using the stored offset and flag. Type 0
 * (OptionPanelController constructor) clears the panel's width view on end unless cancelled and
 * notifies widthAction when flag is false. On start, a type 0 listener built already cancelled
 * rebuilds the width view from the popup's content view. The primary and secondary fields hold
 * different types per mode and are cast inside each branch.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomappbar.BottomAppBarAccess;

public final class BottomBarAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 or 1; selects the branch taken in every callback.
     */
    public final int type;
    /**
     * Type 1 sets this on cancel; type 0 only receives it from the constructor and reads it in
     * start and end.
     */
    public boolean cancelled;
    /**
     * ActionMenuView in type 1, OptionPanelController in type 0.
     */
    public final Object primary;
    public final boolean flag;
    /**
     * BottomAppBar in type 1, a BasePopup that may be null in type 0.
     */
    public final Object secondary;
    /**
     * Type 1: offset passed to translateActionMenuView; type 0: width of the re-added content view
     * and the size of its leftward shift.
     */
    public final int offset;

    public BottomBarAnimatorListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int i, boolean z) {
        this.type = 1;
        this.secondary = bottomAppBar;
        this.primary = actionMenuView;
        this.offset = i;
        this.flag = z;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Only type 1 records cancellation; type 0 falls through to the adapter's empty
        // implementation.
        switch (this.type) {
            case 1:
                this.cancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        PlayerFragmentHelper playerControlView;
        int i = this.type;
        boolean z = this.flag;
        Object obj = this.primary;
        switch (i) {
            case 0:
                if (animation == null) {
                    RuntimeChecks.throwParameterIsNull("animation");
                    throw null;
                } else if (!this.cancelled) {
                    ((OptionPanelController) obj).widthView.removeAllViews();
                }
                // Notification runs whether or not the views were cleared and passes the cancelled
                // state; it is skipped when flag is true or no widthAction is set.
                if (!z && (playerControlView = ((OptionPanelController) obj).widthAction) != null) {
                    playerControlView.onOverlayToggled(this.cancelled);
                    return;
                }
                return;
            default:
                // A cancelled bar animation leaves the menu and the action menu view untouched.
                if (!this.cancelled) {
                    BottomAppBar bottomAppBar = (BottomAppBar) this.secondary;
                    int i2 = BottomAppBarAccess.getPendingMenuResId(bottomAppBar);
                    boolean z2 = i2 != 0;
                    // A nonzero pending menu is reset to 0 before inflating, so the same menu is applied
                    // once; z2 records whether that happened.
                    if (i2 != 0) {
                        BottomAppBarAccess.setPendingMenuResId(bottomAppBar, 0);
                        bottomAppBar.getMenu().clear();
                        bottomAppBar.inflateMenu(i2);
                    }
                    // Passes offset and flag along with z2, whether a menu was just inflated.
                    BottomAppBarAccess.translateActionMenuView(bottomAppBar, (ActionMenuView) obj, this.offset, z, z2);
                    return;
                }
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        View view;
        switch (this.type) {
            case 0:
                if (animation == null) {
                    RuntimeChecks.throwParameterIsNull("animation");
                    throw null;
                } else if (this.cancelled) {
                    OptionPanelController optionPanelController = (OptionPanelController) this.primary;
                    optionPanelController.widthView.removeAllViews();
                    ViewGroup viewGroup = optionPanelController.widthView;
                    if (this.flag) {
                        BasePopup content = (BasePopup) this.secondary;
                        if (content != null && (view = content.contentView) != null) {
                            // With flag set, the content gets width offset and the container's
                            // current height, then is shifted left by offset; e.g. offset 300
                            // gives translationX -300.
                            int height = viewGroup.getHeight();
                            int i = this.offset;
                            viewGroup.addView(view, i, height);
                            view.setTranslationX(-i);
                            return;
                        }
                        return;
                    } else {
                        BasePopup content = (BasePopup) this.secondary;
                        if (content != null && (view = content.contentView) != null) {
                            // Without flag the content is added with width 0 and height -1
                            // (MATCH_PARENT).
                            viewGroup.addView(view, 0, -1);
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    public BottomBarAnimatorListener(boolean z, OptionPanelController optionPanelController, boolean z2, BasePopup content, int i) {
        this.type = 0;
        this.cancelled = z;
        this.primary = optionPanelController;
        this.flag = z2;
        this.secondary = content;
        this.offset = i;
    }
}
