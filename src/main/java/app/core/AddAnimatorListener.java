/*
 * Listens to one add animation. It reports the start to the item animator, and at the end it
 * detaches itself, reports the finish, drops the holder from the running add animations and lets
 * the animator check whether all of its work is done.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Follows the fade-in of one added view and reports its end to the item animator; a cancelled
 * fade leaves the view fully shown.
 */
public final class AddAnimatorListener extends AnimatorListenerAdapter {
   public final TranslateItemAnimator parentAdapter;
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
   public final View view;
   public final ViewPropertyAnimator animator;

   public AddAnimatorListener(TranslateItemAnimator parentAdapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animator) {
      this.parentAdapter = parentAdapter;
      this.holder = holder;
      this.view = view;
      this.animator = animator;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      this.parentAdapter.dispatchAddStarting(this.holder);
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // A cancel only restores full alpha here, because an Animator still calls onAnimationEnd
      // after a cancel and the rest of the cleanup happens there.
      this.view.setAlpha(1.0F);
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // The listener is cleared first so that a later animation on the same view does not fire
      // this one again.
      this.animator.setListener(null);
      this.parentAdapter.dispatchAddFinished(this.holder);
      // The holder is removed before dispatchFinishedWhenDone so that check no longer counts it as
      // running.
      this.parentAdapter.mAddAnimations.remove(this.holder);
      this.parentAdapter.dispatchFinishedWhenDone();
   }
}
