package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Passes each animated value, which must be a Float, to the layout's X0.B.
 */
public final class TextInputAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final TextInputLayout layout;

   public TextInputAnimatorListener(TextInputLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      layout.X0.B((Float) animator.getAnimatedValue());
   }
}
