package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Follows the change animation of one view of a change: kind 0 the old holder's view, any other
 * kind the new one's. At the end the view is reset and the item animator told.
 */
public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
   public final TranslateItemAnimator parentAdapter;
   public final ChangeInfo changeInfo;
   public final ViewPropertyAnimator animator;
   public final View view;
   public final int kind;

   public ChangeAnimatorListener(TranslateItemAnimator parentAdapter, ChangeInfo changeInfo, ViewPropertyAnimator animator, View view, int kind) {
      this.parentAdapter = parentAdapter;
      this.changeInfo = changeInfo;
      this.animator = animator;
      this.view = view;
      this.kind = kind;
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      boolean oldItem = this.kind == 0;
      this.parentAdapter.dispatchChangeStarting(oldItem ? this.changeInfo.oldHolder : this.changeInfo.newHolder, oldItem);
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      boolean oldItem = this.kind == 0;
      androidx.recyclerview.widget.RecyclerView.ViewHolder holder = oldItem ? this.changeInfo.oldHolder : this.changeInfo.newHolder;
      this.animator.setListener(null);
      this.view.setAlpha(1.0F);
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      this.parentAdapter.dispatchChangeFinished(holder, oldItem);
      this.parentAdapter.mChangeAnimations.remove(holder);
      this.parentAdapter.dispatchFinishedWhenDone();
   }
}
