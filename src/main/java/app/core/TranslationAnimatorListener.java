/*
 * Animator listener that moves the owner's animatedView vertically, using each frame's animated
 * value as its Y translation.
 */
package app.core;

import android.animation.ValueAnimator;

public final class TranslationAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final TranslationHost owner;

    public TranslationAnimatorListener(TranslationHost translationHost, int i) {
        this.owner = translationHost;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must yield Integer values, as ValueAnimator.ofInt does; a float animator
        // would make this cast throw.
        this.owner.animatedView.setTranslationY((float) ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
