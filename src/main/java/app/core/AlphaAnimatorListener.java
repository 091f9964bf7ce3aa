/*
 * Fades two views from one animator. On each frame the animated float goes to
 * ViewUtils.computeDualFade, which fills a reused two-slot array. Slot 0 becomes the first view's
 * alpha and slot 1 the second's, and a null view is skipped.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

public final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View firstView;
    public final float[] floats = new float[2];
    public final View secondView;

    public AlphaAnimatorListener(ActionMenuView view, ActionMenuView view2) {
        this.firstView = view;
        this.secondView = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        float[] alphas = this.floats;
        ViewUtils.computeDualFade(value, alphas);
        View view = this.firstView;
        if (view != null) {
            view.setAlpha(alphas[0]);
        }
        View view2 = this.secondView;
        if (view2 != null) {
            view2.setAlpha(alphas[1]);
        }
    }
}
