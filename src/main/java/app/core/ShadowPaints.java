/*
 * Holds the paints, path and gradient tables used to draw a shadow. The static color and stop
 * arrays are shared by every instance. setBaseColor derives three shades of one color, with alpha
 * 68, 20 and 0, for the start, middle and end of the shadow, and applies the start shade to
 * shadowPaint.
 */
package app.core;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPaints {
   /**
    * Sized to match radialStops, one color per stop.
    */
   public static final int[] radialColors = new int[3];
   public static final float[] radialStops = new float[]{0.0F, 0.5F, 1.0F};
   /**
    * Sized to match linearStops, one color per stop. The first two stops share position 0.
    */
   public static final int[] linearColors = new int[4];
   public static final float[] linearStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
   public final Paint clearPaint;
   public final Paint cornerPaint;
   public final Paint edgePaint;
   public final Path path = new Path();
   public final Paint shadowPaint;
   public int shadowColorEnd;
   public int shadowColorMid;
   public int shadowColorStart;

   public ShadowPaints() {
      Paint shadow = new Paint();
      this.shadowPaint = shadow;
      this.clearPaint = new Paint();
      this.setBaseColor(-16777216);
      // Color 0 is fully transparent in Android's ARGB ints.
      this.clearPaint.setColor(0);
      Paint corner = new Paint(4);
      this.cornerPaint = corner;
      corner.setStyle(Paint.Style.FILL);
      // edgePaint copies cornerPaint's flags and fill style as they are at this point. Later
      // changes to either paint are not shared.
      this.edgePaint = new Paint(corner);
   }

   public final void setBaseColor(int color) {
      this.shadowColorStart = ColorUtils.setAlphaComponent(color, 68);
      this.shadowColorMid = ColorUtils.setAlphaComponent(color, 20);
      this.shadowColorEnd = ColorUtils.setAlphaComponent(color, 0);
      this.shadowPaint.setColor(this.shadowColorStart);
   }
}
