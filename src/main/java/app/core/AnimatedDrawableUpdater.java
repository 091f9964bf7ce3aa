/*
 * Drives a CircularProgressDrawable from a ValueAnimator. On each frame the animated float goes
 * through CircularProgressDrawableAccess to recolour and transform the ring held in state, and
 * then the drawable is invalidated so that it redraws.
 */
package app.core;

import android.animation.ValueAnimator;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawableAccess;

public final class AnimatedDrawableUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CircularProgressDrawable drawable;
    /** The drawable's ring, a type that the library keeps to its package. */
    public final Object state;

    public AnimatedDrawableUpdater(CircularProgressDrawable animatedDrawable, Object animationState) {
        this.drawable = animatedDrawable;
        this.state = animationState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values; any other type fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        CircularProgressDrawable animatedDrawable = this.drawable;
        // Fails fast with a NullPointerException if the drawable is null.
        animatedDrawable.getClass();
        CircularProgressDrawableAccess.updateRingColor(animatedDrawable, floatValue, this.state);
        // Colour is updated first, and both steps use the same fraction so they stay in step.
        CircularProgressDrawableAccess.applyTransformation(animatedDrawable, floatValue, this.state, false);
        animatedDrawable.invalidateSelf();
    }
}
