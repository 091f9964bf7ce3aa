/*
 * Listener for one item-move animation run by a TranslateItemAnimator. On cancel it resets
 * whatever translation the move used. On end it detaches itself, reports the move finished,
 * removes the holder from the animator's running moves and lets the animator check whether all its
 * work is done.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimatorListener extends AnimatorListenerAdapter {
   public final ViewPropertyAnimator animator;
   public final int deltaX;
   public final int deltaY;
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
   public final View itemView;
   public final TranslateItemAnimator parentAdapter;

   public RecyclerAnimatorListener(TranslateItemAnimator parentAdapter, androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int deltaX, View itemView, int deltaY, ViewPropertyAnimator animator) {
      this.parentAdapter = parentAdapter;
      this.holder = holder;
      this.deltaX = deltaX;
      this.itemView = itemView;
      this.deltaY = deltaY;
      this.animator = animator;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // Only the axes that moved were translated, so only those are reset to 0. Animator also
      // calls onAnimationEnd after a cancel, so the bookkeeping there still runs.
      if (this.deltaX != 0) {
         this.itemView.setTranslationX(0.0F);
      }

      if (this.deltaY != 0) {
         this.itemView.setTranslationY(0.0F);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // Detaches first so a reused animator does not call back into this finished move. The holder
      // leaves its batch before dispatchFinishedWhenDone runs.
      this.animator.setListener(null);
      this.parentAdapter.dispatchMoveFinished(this.holder);
      this.parentAdapter.mMoveAnimations.remove(this.holder);
      this.parentAdapter.dispatchFinishedWhenDone();
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      // Does nothing except throw a NullPointerException if parentAdapter is null.
      this.parentAdapter.getClass();
   }
}
