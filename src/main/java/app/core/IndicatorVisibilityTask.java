/*
 * Runnable that changes a progress indicator's visibility: mode 0 makes the view VISIBLE, and any
 * other mode hides its current drawable and then possibly the view.
 */
package app.core;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class IndicatorVisibilityTask implements Runnable {
   public final int mode;
   public final BaseProgressIndicator indicator;

   public IndicatorVisibilityTask(BaseProgressIndicator indicator, int mode) {
      super();
      this.mode = mode;
      this.indicator = indicator;
   }

   @Override
   public final void run() {
      BaseProgressIndicator indicator = this.indicator;
      switch (this.mode) {
         case 0: {
            indicator.setVisibility(0);
            return;
         }
         default:
            // The indicator's drawables animate a plain setVisible(false, false).
            indicator.getCurrentDrawable().setVisible(false, false);
            // The view goes INVISIBLE (4) only when neither the progress nor the indeterminate
            // drawable is still visible; a missing drawable counts as not visible.
            if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible()) && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible())) {
               indicator.setVisibility(4);
            }
      }
   }
}
