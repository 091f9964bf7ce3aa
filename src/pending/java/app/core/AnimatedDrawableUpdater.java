package app.core;

import android.animation.ValueAnimator;

public final class AnimatedDrawableUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedDrawable drawable;
    public final AnimationState state;

    public AnimatedDrawableUpdater(AnimatedDrawable animatedDrawable, AnimationState animationState) {
        this.drawable = animatedDrawable;
        this.state = animationState;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        AnimatedDrawable animatedDrawable = this.drawable;
        // Fails fast when drawable is null.
        animatedDrawable.getClass();
        AnimatedDrawable.applyValue(floatValue, this.state);
        animatedDrawable.setValue(floatValue, this.state, false);
        // Redraws after both value updates have been applied.
        animatedDrawable.invalidateSelf();
    }
}
