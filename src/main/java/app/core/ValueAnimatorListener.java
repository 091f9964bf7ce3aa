/*
 * Animator listener with two roles picked by kind. Kind 1 handles animation end: it resets the
 * CircularIndeterminateAnimator and passes its drawable to the callback. Kind 0 moves the color
 * index forward on each repeat. Other events and kinds only reach the adapter's empty defaults.
 * Kinds 0 and 1 cast delegate to CircularIndeterminateAnimator, so it must be that subtype.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ValueAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final IndeterminateAnimator delegate;

    public ValueAnimatorListener(IndeterminateAnimator indeterminateAnimator, int i) {
        this.kind = i;
        this.delegate = indeterminateAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        switch (i) {
            default:
                super.onAnimationEnd(animator);
                return;
            case 1:
                super.onAnimationEnd(animator);
                CircularIndeterminateAnimator owner = (CircularIndeterminateAnimator) this.delegate;
                // State is reset before the callback runs, so the callback sees the reset
                // animator. With no callback set, only the reset happens.
                owner.resetState();
                AnimationCallbackHolder animationCallbackHolder = owner.animationCallback;
                if (animationCallbackHolder != null) {
                    animationCallbackHolder.onAnimationEnd2(owner.drawable);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            case 0:
                super.onAnimationRepeat(animator);
                CircularIndeterminateAnimator owner = (CircularIndeterminateAnimator) this.delegate;
                // Steps the index by 4, wrapping at the number of colors. With 3 colors, 0 goes to
                // 4 % 3 = 1, then to 2. With 4 colors, the index never changes. An empty color
                // array throws ArithmeticException.
                owner.colorIndex = (owner.colorIndex + 4) % owner.spec.indicatorColors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}
