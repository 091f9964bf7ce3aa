/*
 * Draws a soft shadow strip along the segment from (startX, endY) to points. It builds a rectangle
 * as long as the segment and shadowRadius tall, and maps it onto the segment with the inherited
 * matrix, which is overwritten from parentMatrix on every draw. The strip is filled with a
 * vertical linear gradient that uses the shared ShadowPaints colors and stops. The start color
 * lies on the segment and fades to the end color away from it.
 */
package app.core;

import android.graphics.PointF;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgeStroke extends MatrixDrawable {

    public final float endY;
    public final PointF points;

    public final float startX;

    public GradientEdgeStroke(PointF gradientPoint, float startX, float f) {
        this.points = gradientPoint;
        this.startX = startX;
        endY = f;
    }

    @Override
    public final void draw(Matrix parentMatrix,
            ShadowPaints gradientPaints, int shadowRadius, Canvas canvas) {
                
        // Segment length. For example, (0,0) to (3,4) gives 5, so the strip spans x from 0 to 5 in
        // local space.
        float len = (float)Math.hypot(points.x - startX, points.y - endY);

        // The rectangle starts with zero height along the local x axis. The next steps give it its
        // height.
        RectF rect = new RectF(0.0f, 0.0f, len, 0.0f);

        Matrix localMatrix = matrix;

        localMatrix.set(parentMatrix);

        // Pre-operations apply to local coordinates first. The rectangle is rotated by getAngle,
        // then moved to the start point, then transformed by parentMatrix.
        localMatrix.preTranslate(startX, endY);

        localMatrix.preRotate(getAngle());

        gradientPaints.getClass();

        // Growing the bottom by shadowRadius and then shifting up by the same amount leaves y
        // spanning -shadowRadius to 0. With radius 8 that is top -8 and bottom 0, so the strip
        // sits on one side of the segment line.
        rect.bottom = rect.bottom + (float)shadowRadius;

        rect.offset(0.0f, (float)(0 - shadowRadius));

        // radialColors is a static array written in place on each draw. Index 0 lands at rect.top,
        // the outer edge, and index 2 at rect.bottom, on the segment.
        int[] colors = ShadowPaints.radialColors;

        colors[0] = gradientPaints.shadowColorEnd;
        colors[1] = gradientPaints.shadowColorMid;
        colors[2] = gradientPaints.shadowColorStart;

        Paint gradientPaint = gradientPaints.edgePaint;

        gradientPaint.setShader(new LinearGradient(
                rect.left, rect.top, rect.left,
                rect.bottom, colors, ShadowPaints.radialStops, Shader.TileMode.CLAMP));

        // save and restore keep the concatenated matrix from affecting later drawing on the same
        // canvas.
        canvas.save();

        canvas.concat(localMatrix);

        canvas.drawRect(rect, gradientPaint);

        canvas.restore();
    }

    public final float getAngle() {
        // atan, not atan2, so the angle stays within -90..90 degrees. Equal points.x and startX
        // give ±90, or NaN if the other offset is also zero.
        return (float)Math.toDegrees(Math.atan(
                (points.y - endY) / (points.x - startX)));
    }
}
