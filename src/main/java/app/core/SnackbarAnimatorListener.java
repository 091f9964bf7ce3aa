/*
 * Listens to a snackbar's animation in one of two modes. In mode 1, at the start it fades the
 * message view, and the action view if that is visible, from opaque to transparent. It uses the
 * host's animation duration and the content's interpolator for this. In every mode, the end calls
 * the host's onAnimationFinished. The tag argument is not stored.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
   public final TranslationHost snackbar;
   public final int mode;

   public SnackbarAnimatorListener(TranslationHost snackbar, int tag, int mode) {
      this.mode = mode;
      this.snackbar = snackbar;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.mode) {
         case 0:
         default:
            this.snackbar.onAnimationFinished();
            break;
         case 1:
            this.snackbar.onAnimationFinished();
      }

   }

   @Override
   public final void onAnimationStart(Animator animator) {
      switch (this.mode) {
         case 0:
         default:
            super.onAnimationStart(animator);
            break;
         case 1:
            TranslationHost host = this.snackbar;
            // Expects the host's contentView to be a SnackbarContentLayout.
            SnackbarContentLayout content = (SnackbarContentLayout)host.contentView;
            // Alpha is set to 1 first, so the fade always starts fully opaque, even if an earlier
            // animation left it part-way.
            content.getMessageView().setAlpha(1.0F);
            long duration = host.animationDuration;
            TimeInterpolator interpolator = com.google.android.material.snackbar.SnackbarContentLayoutAccess.getContentInterpolator(content);
            content.getMessageView().animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
            // 0 is View.VISIBLE, so a hidden action view is not animated.
            if (content.getActionView().getVisibility() == 0) {
               content.getActionView().setAlpha(1.0F);
               content.getActionView().animate().alpha(0.0F).setDuration(duration).setInterpolator(interpolator).setStartDelay(0L).start();
            }
      }

   }
}
