/*
 * Animator listener that copies each animated Float onto the holder's view: mode 0 sets alpha, and
 * any other mode sets the same scale on X and Y.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ViewAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;
   public final TranslationHost holder;

   public ViewAnimationUpdateListener(TranslationHost holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int mode = this.mode;
      TranslationHost holder = this.holder;
      switch (mode) {
         case 0:
            // The animator must produce Float values; any other type fails the cast with
            // ClassCastException.
            holder.view.setAlpha((Float) animator.getAnimatedValue());
            break;
         default:
            float scale = (Float) animator.getAnimatedValue();
            holder.view.setScaleX(scale);
            holder.view.setScaleY(scale);
      }

   }
}
