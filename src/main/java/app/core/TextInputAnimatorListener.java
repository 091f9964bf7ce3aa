package app.core;

import android.animation.ValueAnimator;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayoutAccess;

/**
 * Passes each animated value, which must be a Float, to the layout's hint as its expansion fraction.
 */
public final class TextInputAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final TextInputLayout layout;

   public TextInputAnimatorListener(TextInputLayout layout) {
      this.layout = layout;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      TextInputLayoutAccess.getCollapsingTextHelper(layout).setExpansionFraction((Float) animator.getAnimatedValue());
   }
}
