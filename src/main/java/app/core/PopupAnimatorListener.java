/*
 * Animator listener that removes a SeekPreviewPopup's anchor view from its WindowManager at one
 * point chosen by kind: kind 0 on cancel, any other kind on normal end. Removal is immediate and
 * skipped when the window manager is null. Any exception from it is swallowed, so a view that is
 * no longer attached does not crash the animation callback.
 */
package app.core;

import android.animation.Animator;
import android.view.WindowManager;

public final class PopupAnimatorListener implements Animator.AnimatorListener {
   public final int kind;
   public final SeekPreviewPopup owner;

   public PopupAnimatorListener(SeekPreviewPopup owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      switch(this.kind) {
      case 0:
         SeekPreviewPopup popup = this.owner;
         try {
            WindowManager manager = popup.windowManager;
            if(manager != null) {
               manager.removeViewImmediate(popup.anchorView);
            }
         } catch (Exception e) {
         }
         return;
      default:
         return;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch(this.kind) {
      case 0:
         break;
      default:
         SeekPreviewPopup popup = this.owner;
         try {
            WindowManager manager = popup.windowManager;
            if(manager != null) {
               manager.removeViewImmediate(popup.anchorView);
            }
         } catch (Exception e) {
         }
         break;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
