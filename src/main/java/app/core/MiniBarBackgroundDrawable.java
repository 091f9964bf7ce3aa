/*
 * A Drawable that fills one rectangle of its bounds with one colour. Each setter invalidates the
 * drawable so its host redraws it. draw paints nothing while the rectangle is empty or the colour
 * is 0.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Paints one colour over an area of its host: the mini bar's place while the bar itself is
 * transparent during a transition.
 */
public final class MiniBarBackgroundDrawable extends Drawable {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect area = new Rect();

    public MiniBarBackgroundDrawable() {
        paint.setStyle(Paint.Style.FILL);
        // Colour 0 is fully transparent, so a new drawable draws nothing until setColor and
        // setArea are both called.
        paint.setColor(0);
    }

    public void setColor(int color) {
        // An unchanged colour skips invalidateSelf, so repeated calls with the same value cause no
        // redraw.
        if (paint.getColor() != color) {
            paint.setColor(color);
            invalidateSelf();
        }
    }

    public void setArea(int left, int top, int right, int bottom) {
        area.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // An empty area or a zero colour would leave no visible mark, so the drawRect call is
        // skipped.
        if (!area.isEmpty() && paint.getColor() != 0) {
            canvas.drawRect(area, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the colour, because the rectangle need not cover the
        // bounds and the colour may carry alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
