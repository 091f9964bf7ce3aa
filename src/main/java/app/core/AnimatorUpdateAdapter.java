package app.core;

import android.animation.ValueAnimator;

/**
 * Passes an animator's progress on. Kind 1 sets the animated fraction on a swipe animation.
 */
public final class AnimatorUpdateAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((SwipeAnimatorListener) this.target).fraction = animation.getAnimatedFraction();
    }
}
