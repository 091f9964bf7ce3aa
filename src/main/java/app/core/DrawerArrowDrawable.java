/*
 * Draws a toggle made of three strokes that blend from stacked bars toward an arrow as progress
 * changes. Colour, stroke, spacing and lengths are read once from the theme's drawer-arrow style
 * in the constructor. draw rebuilds one path from progress on every call, then rotates or mirrors
 * the canvas around the centre of the bounds.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.R;
import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawerArrowDrawable extends Drawable {
    public static final float ARROW_HEAD_ANGLE = ((float) Math.toRadians(45.0d));
    public final float arrowHeadLength;
    public final float arrowShaftLength;
    public final float barLength;
    public float barOffset;
    public final int direction;
    public final int drawableSize;
    public float gapBetweenBars;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public float progress;
    public boolean spin;

    /**
     * Passes its arguments to HashUtils.lerp reordered as (to, from, fraction, from); every blend
     * in draw goes through here with progress as the fraction.
     */
    public static float lerp(float from, float to, float fraction) {
        return HashUtils.lerp(to, from, fraction, from);
    }

    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the strokes are antialiased.
        return -3;
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public DrawerArrowDrawable(Context context) {
        this.direction = 2;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        Resources.Theme theme = context.getTheme();
        int i = R.attr.drawerArrowStyle;
        // Every attribute below comes from the DrawerArrowToggle style; the TypedArray is recycled
        // at the end, so all reads must come before that call.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(null, R.styleable.DrawerArrowToggle, i, R.style.Base_Widget_AppCompat_DrawerArrowToggle);
        i = obtainStyledAttributes.getColor(R.styleable.DrawerArrowToggle_color, 0);
        // Each setting is compared with the current value first, so invalidateSelf runs only on a
        // real change.
        if (i != this.paint.getColor()) {
            this.paint.setColor(i);
            invalidateSelf();
        }
        float dimension = obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_thickness, 0.0f);
        if (this.paint.getStrokeWidth() != dimension) {
            this.paint.setStrokeWidth(dimension);
            // Half the stroke times cos 45°; a 2 px stroke gives 1 × 0.707 ≈ 0.71. draw trims the
            // shaft ends by this amount and blends the outer strokes' offset toward its negative.
            this.barOffset = (float) (((double) (dimension / 2.0f)) * Math.cos((double) ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
        boolean spinBars = obtainStyledAttributes.getBoolean(R.styleable.DrawerArrowToggle_spinBars, true);
        if (this.spin != spinBars) {
            this.spin = spinBars;
            invalidateSelf();
        }
        // Gap, bar length and arrow-head length are rounded to whole pixels; the shaft length read
        // below is not.
        dimension = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (dimension != this.gapBetweenBars) {
            this.gapBetweenBars = dimension;
            invalidateSelf();
        }
        this.drawableSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.DrawerArrowToggle_drawableSize, 0);
        this.barLength = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = (float) Math.round(obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = obtainStyledAttributes.getDimension(R.styleable.DrawerArrowToggle_arrowShaftLength, 0.0f);
        obtainStyledAttributes.recycle();
    }

    public final int getIntrinsicHeight() {
        return this.drawableSize;
    }

    public final int getIntrinsicWidth() {
        return this.drawableSize;
    }

    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean flip = false;
        // The constructor fixes direction at 2, so by the rule below the drawable flips only when
        // the layout direction is RTL.
        int direction = this.direction;
        // 0 never flips, 1 always flips, 3 flips in LTR, anything else flips in RTL
        if (direction != 0 && (direction == 1
                || (direction != 3 ? DrawableCompat.getLayoutDirection(this) == 1
                        : DrawableCompat.getLayoutDirection(this) == 0))) {
            flip = true;
        }
        float headLength = this.arrowHeadLength;
        // Diagonal of a square with side arrowHeadLength, h·√2; 8 px gives about 11.31 px, so at
        // 45° each head stroke spans 8 px across and 8 px down.
        headLength = (float) Math.sqrt((double) ((2.0f * headLength) * headLength));
        float headBarLength = lerp(this.barLength, headLength, this.progress);
        float shaftLength = lerp(this.barLength, this.arrowShaftLength, this.progress);
        float shaftCut = (float) Math.round(lerp(0.0f, this.barOffset, this.progress));
        float headAngle = lerp(0.0f, ARROW_HEAD_ANGLE, this.progress);
        // Unflipped, the rotation blends between -180 and 0. Flipped, it blends between 0 and 180,
        // and draw negates it.
        float canvasRotation = lerp(flip ? 0.0f : -180.0f, flip ? 180.0f : 0.0f, this.progress);
        float headWidth = (float) Math.round(((double) headBarLength) * Math.cos((double) headAngle));
        float headHeight = (float) Math.round(((double) headBarLength) * Math.sin((double) headAngle));
        this.path.rewind();
        float barSpacing = ((float) this.gapBetweenBars) + this.paint.getStrokeWidth();
        float negativeOffset = -this.barOffset;
        float barOffsetY = lerp(barSpacing, negativeOffset, this.progress);
        float left = -shaftLength / 2.0f;
        float shaftStart = left + shaftCut;
        this.path.moveTo(shaftStart, 0.0f);
        this.path.rLineTo(shaftLength - shaftCut * 2.0f, 0.0f);
        // The two outer strokes start at the left edge, mirrored about the middle one, and run
        // headWidth right and headHeight down or up. At angle 0 they are flat bars.
        this.path.moveTo(left, barOffsetY);
        this.path.rLineTo(headWidth, headHeight);
        this.path.moveTo(left, -barOffsetY);
        this.path.rLineTo(headWidth, -headHeight);
        this.path.close();
        canvas.save();
        float strokeWidth = this.paint.getStrokeWidth();
        float height = ((float) bounds.height()) - (3.0f * strokeWidth);
        float gap = this.gapBetweenBars;
        float top = (strokeWidth * 1.5f) + gap;
        // Centres vertically: height 48, stroke 2 and gap 3 give height 42, top 6 and step (42 -
        // 6) / 4 = 9, so the path origin sits at y = 6 + 18 = 24.
        float step = (float) (((int) (height - (2.0f * gap))) / 4);
        canvas.translate((float) bounds.centerX(), top + (2.0f * step));
        // With spin, the canvas turns by the blended rotation; without spin, a flipped drawable is
        // only turned 180°.
        if (this.spin) {
            canvas.rotate(canvasRotation * ((float) (flip ? -1 : 1)));
        } else if (flip) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    public final void setAlpha(int i) {
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }
}
