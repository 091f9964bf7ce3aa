/*
 * Measures a corner size as a fraction of a rectangle's shorter side: a 200 by 100 rect with
 * percent 0.5 measures 50. Two instances are equal when their percent values compare equal, and
 * the hash comes from that value.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

public final class ShapeCornerSize implements RectMeasurer {
   public final float percent;

   public ShapeCornerSize(float percent) {
      this.percent = percent;
   }

   @Override
   public final float measure(RectF rect) {
      return Math.min(rect.width(), rect.height()) * this.percent;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShapeCornerSize)) {
         return false;
      } else {
         ShapeCornerSize shapeCornerSize = (ShapeCornerSize)other;
         float p1 = shapeCornerSize.percent;
         if (this.percent != p1) {
            return false;
         }
         return true;
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{Float.valueOf(this.percent)};
      return Arrays.hashCode(values);
   }
}
