/*
 * Switches a LikeButton's icon views when an animation starts and ends, with mode 0 taking one
 * branch and any other mode the default branch. At start the two animated icon views are made
 * visible, and mode 0 also shows both ripple views. At end those same views are hidden again and
 * one static icon is left showing. Every view is null-checked, so a missing view is skipped on its
 * own while the rest are still switched.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LikeButton;

public final class LikeButtonAnimListener extends AnimatorListenerAdapter {
   /**
    * 0 selects the branch that uses the ripple views and ends on loveFillIcon; any other value
    * takes the default branch.
    */
   public final int mode;
   public final LikeButton button;

   public LikeButtonAnimListener(LikeButton button, int mode) {
      this.mode = mode;
      this.button = button;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int mode = this.mode;
      LikeButton button = this.button;
      switch(mode) {
      case 0: {
         int state = LikeButton.DEFAULT_POSITION;
         View firstEffect = button.loveIconAnimate;
         if (firstEffect != null) {
            firstEffect.setVisibility(4);
         }
         View secondEffect = button.loveFillIconAnimate;
         if (secondEffect != null) {
            secondEffect.setVisibility(4);
         }
         View thirdEffect = button.loveRipple1;
         if (thirdEffect != null) {
            thirdEffect.setVisibility(4);
         }
         View fourthEffect = button.loveRipple2;
         if (fourthEffect != null) {
            fourthEffect.setVisibility(4);
         }
         View normalIcon = button.loveIcon;
         if (normalIcon != null) {
            normalIcon.setVisibility(4);
         }
         View likedIcon = button.loveFillIcon;
         if (likedIcon != null) {
            likedIcon.setVisibility(0);
         }
         return;
      }
      // The ripple views are left alone here because only the mode 0 start makes them visible.
      default: {
         int state = LikeButton.DEFAULT_POSITION;
         View firstEffect = button.loveIconAnimate;
         if (firstEffect != null) {
            firstEffect.setVisibility(4);
         }
         View secondEffect = button.loveFillIconAnimate;
         if (secondEffect != null) {
            secondEffect.setVisibility(4);
         }
         View normalIcon = button.loveIcon;
         if (normalIcon != null) {
            normalIcon.setVisibility(0);
         }
         View likedIcon = button.loveFillIcon;
         if (likedIcon != null) {
            likedIcon.setVisibility(4);
         }
         return;
      }
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      int mode = this.mode;
      LikeButton button = this.button;
      switch(mode) {
      case 0: {
         int state = LikeButton.DEFAULT_POSITION;
         View firstEffect = button.loveIconAnimate;
         if (firstEffect != null) {
            firstEffect.setVisibility(0);
         }
         View secondEffect = button.loveFillIconAnimate;
         if (secondEffect != null) {
            secondEffect.setVisibility(0);
         }
         View thirdEffect = button.loveRipple1;
         if (thirdEffect != null) {
            thirdEffect.setVisibility(0);
         }
         View fourthEffect = button.loveRipple2;
         if (fourthEffect != null) {
            fourthEffect.setVisibility(0);
         }
         return;
      }
      default: {
         int state = LikeButton.DEFAULT_POSITION;
         View firstEffect = button.loveIconAnimate;
         if (firstEffect != null) {
            firstEffect.setVisibility(0);
         }
         View secondEffect = button.loveFillIconAnimate;
         if (secondEffect != null) {
            secondEffect.setVisibility(0);
         }
         return;
      }
      }
   }
}
