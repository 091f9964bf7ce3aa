/*
 * Paints the shadow of an arc slice described by ArcShape with a radial gradient, through the
 * ShadowPaints supplied by the caller. A positive sweep draws the shadow outward past the slice
 * and clips the slice itself away. A negative sweep reverses the colours and paints inside the
 * original bounds without clipping.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public final class RadialShadowDrawable extends MatrixDrawable {
    public final ArcShape params;

    public RadialShadowDrawable(ArcShape params) {
        super();
        this.params = params;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints paints, int shadowSize, Canvas canvas) {
        int inverted = 0;
        float startAngle = this.params.startAngle;
        float sweepAngle = this.params.sweepAngle;
        RectF bounds = new RectF(this.params.left, this.params.top, this.params.right, this.params.bottom);
        // A negative sweep selects the inverted branch: colours run end to start, and the bounds
        // and path stay untouched.
        if (sweepAngle < 0.0F) {
            inverted = 1;
        }

        Path path = paints.path;
        // These are static arrays overwritten on every draw, so their contents belong to this call
        // only.
        int[] colors = ShadowPaints.linearColors;
        if (inverted != 0) {
            colors[0] = 0;
            colors[1] = paints.shadowColorEnd;
            colors[2] = paints.shadowColorMid;
            colors[3] = paints.shadowColorStart;
        } else {
            // A wedge from the centre along the arc, used below to clip the slice out of the
            // shadow.
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            // Grows the bounds by shadowSize on every side so the gradient reaches past the arc.
            float inset = (float) -shadowSize;
            bounds.inset(inset, inset);
            colors[0] = 0;
            colors[1] = paints.shadowColorStart;
            colors[2] = paints.shadowColorMid;
            colors[3] = paints.shadowColorEnd;
        }

        // Worked example: original width 100 and shadowSize 10 give width 120 and radius 60. Then
        // startRatio is 1 - 10/60 ≈ 0.833 and the middle stop is ≈ 0.917.
        float radius = bounds.width() / 2.0F;
        // A zero or negative radius draws nothing, which also avoids dividing by zero.
        if (!(Float.compare(radius, 0.0F) <= 0)) {
            float startRatio = 1.0F - (float) shadowSize / radius;
            float[] stops = ShadowPaints.linearStops;
            stops[1] = startRatio;
            stops[2] = (1.0F - startRatio) / 2.0F + startRatio;
            RadialGradient gradient = new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, stops, Shader.TileMode.CLAMP);
            Paint paint = paints.cornerPaint;
            paint.setShader((Shader) gradient);
            canvas.save();
            canvas.concat(matrix);
            // Stretches the circular gradient vertically by height/width so it follows an oval
            // arc.
            canvas.scale(1.0F, bounds.height() / bounds.width());
            if (inverted == 0) {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, paints.clearPaint);
            }

            canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
            canvas.restore();
        }
    }
}
