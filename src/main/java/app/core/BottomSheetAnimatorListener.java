/*
 * Drives a bottom sheet's shape drawable from a running animator: on each frame it reads the
 * animator's Float value and passes it to the drawable as its interpolation. The drawable is
 * fetched from the behavior on every frame, so a drawable that appears later is picked up.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other value type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable ds = BottomSheetBehaviorAccess.getMaterialShapeDrawable(this.behavior);
        // When the behavior has no shape drawable, this frame's update is dropped.
        if (ds != null) {
            ds.setInterpolation(floatValue);
        }
    }
}
