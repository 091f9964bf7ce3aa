/*
 * Mutable shape path made of an optional start point, a closed flag and a list of curves; the list
 * is copied at construction, so later changes to the caller's list don't reach it.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
   public PointF point;
   public boolean closed;
   public final ArrayList curves;

   public ShapeData(PointF point, boolean closed, List curves) {
      this.point = point;
      this.closed = closed;
      this.curves = new ArrayList(curves);
   }

   /**
    * The point is created lazily because the no-argument constructor leaves it null.
    */
   public final void setPoint(float x, float y) {
      if (this.point == null) {
         this.point = new PointF();
      }

      this.point.set(x, y);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendClosing(new StringBuilder("ShapeData{numCurves=").append(this.curves.size()).append("closed="), this.closed, '}');
   }

   public ShapeData() {
      this.curves = new ArrayList();
   }
}
