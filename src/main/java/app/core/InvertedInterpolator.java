/*
 * Wraps a TimeInterpolator so that its output is mirrored as 1 minus the delegate's value.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public final class InvertedInterpolator implements TimeInterpolator {
   public final TimeInterpolator delegate;

   public InvertedInterpolator(Interpolator interpolator) {
      this.delegate = interpolator;
   }

   /**
    * Returns the interpolator unchanged when useOriginal is true and wrapped otherwise. For
    * example, a linear delegate at input 0.25 yields 0.75 once wrapped.
    */
   public static TimeInterpolator create(boolean useOriginal, Interpolator interpolator) {
      TimeInterpolator result;
      if(useOriginal) {
         result = interpolator;
      } else {
         result = new InvertedInterpolator(interpolator);
      }

      return result;
   }

   @Override
   public final float getInterpolation(float input) {
      return 1.0F - this.delegate.getInterpolation(input);
   }
}
