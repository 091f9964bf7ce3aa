/*
 * Paints a card background as one anti-aliased rounded rectangle whose colour follows the drawable
 * state through the background colour list. Bounds changes go through updateBounds, which fills
 * both a float rectangle for drawing and an integer one for the outline, so the drawn shape and
 * the shadow outline stay aligned.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a rounded rectangle of one colour. padding is the card's shadow size; with
 * insetForPadding (and insetForRadius for the corners) the rectangle is inset by the shadow
 * padding.
 */
public class CardDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius = true;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public final RectF boundsF = new RectF();
    public final Rect boundsI = new Rect();
    public ColorStateList background;

    public CardDrawable(ColorStateList background, float radius) {
        this.radius = radius;
        // A null list becomes a stateless list of colour 0, so later calls on background never
        // meet null.
        this.background = background == null ? ColorStateList.valueOf(0) : background;
        paint.setColor(this.background.getColorForState(getState(), this.background.getDefaultColor()));
    }

    /**
     * A null argument means the drawable's current bounds are used.
     */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        // Insets round up, so they are never smaller than the shadow padding. Example: padding 4,
        // radius 8 with corners gives 8.34 vertical and 6.34 horizontal, so bounds 0,0,100,50
        // become 7,9,93,41.
        if (insetForPadding) {
            float vInset = CardMath.verticalPadding(padding, radius, insetForRadius);
            float hInset = CardMath.horizontalPadding(padding, radius, insetForRadius);
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            // The float rectangle is copied from the inset integer one, so drawing and outline
            // share whole-pixel edges.
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        int color = background.getColorForState(state, background.getDefaultColor());
        // Drawable invalidates only when this returns true, so an unchanged colour costs no
        // redraw.
        boolean changed = color != paint.getColor();
        if (changed) {
            paint.setColor(color);
        }
        return changed;
    }

    @Override
    public boolean isStateful() {
        // Without this the framework would not pass state changes, and pressed or selected colours
        // would never show.
        return background.isStateful() || super.isStateful();
    }

    @Override
    public void getOutline(Outline outline) {
        // The outline uses the same inset rectangle and radius as draw, so the cast shadow fits
        // the painted shape.
        outline.setRoundRect(boundsI, radius);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
