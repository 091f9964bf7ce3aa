package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * On each frame, derives a margin from targetMargin and the animated fraction and applies it to
 * one side of the sheet.
 */
public final class SideSheetMarginListener implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior behavior;
    public final ViewGroup.MarginLayoutParams params;
    public final int targetMargin;
    public final View view;

    public SideSheetMarginListener(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int targetMargin, View view) {
        this.behavior = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.targetMargin = targetMargin;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int margin;
        SideSheetState sideSheetState = this.behavior.D;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Edge 0 moves the left margin; every other edge moves the right margin.
        switch (sideSheetState.edge) {
            case 0:
                margin = nb.c(this.targetMargin, animatedFraction, 0);
                this.params.leftMargin = margin;
                break;
            default:
                margin = nb.c(this.targetMargin, animatedFraction, 0);
                this.params.rightMargin = margin;
                break;
        }
        // A change to the layout params takes effect only after a layout request, so one is made
        // on every frame.
        this.view.requestLayout();
    }
}
