package app.core;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The outline of a view clipped by an OutlineShape (kind 1): a rounded rectangle over the shape's
 * mask, with the shape's outline radius. No outline is given while there is no shape or no mask.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object owner;

    public ShapeOutlineProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        OutlineShape shape = (OutlineShape) this.owner;
        RectF bounds = shape.maskBounds;
        if (shape.shapeModel != null && !bounds.isEmpty()) {
            outline.setRoundRect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom, shape.outlineRadius);
        }
    }
}
