/*
 * Moves a side sheet's margin from targetMargin toward zero as a ValueAnimator runs, and asks for
 * a new layout on every frame.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehaviorAccess;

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
        // The edge is read on every frame, so if the edge changes during the animation, the margin
        // being moved switches with it.
        int sheetEdge = SideSheetBehaviorAccess.getSheetEdge(this.behavior);
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // Edge 0 (the right edge) moves the right margin; every other edge moves the left margin.
        switch (sheetEdge) {
            case 0:
                // lerp gives targetMargin at fraction 0 and 0 at fraction 1. For example, with
                // targetMargin 100 and fraction 0.25, the margin is 100 + 0.25 × (0 − 100) = 75.
                margin = AnimationUtils.lerp(this.targetMargin, 0, animatedFraction);
                this.params.rightMargin = margin;
                break;
            default:
                margin = AnimationUtils.lerp(this.targetMargin, 0, animatedFraction);
                this.params.leftMargin = margin;
                break;
        }
        // A change to layout params takes effect only after a layout pass, which is why
        // requestLayout runs after every update.
        this.view.requestLayout();
    }
}
