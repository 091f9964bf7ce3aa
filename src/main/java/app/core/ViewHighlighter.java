package app.core;

import android.graphics.RectF;
import android.view.View;

/**
 * Clips a view to its shape: by the view outline where the shape allows it, otherwise on the
 * canvas. maskBounds is the area that the shape fills.
 */
public abstract class ViewHighlighter {
    public boolean forceClipping;
    public boolean extendZeroCornerEdges;
    public ShapeAppearanceModel shapeModel;
    public RectF maskBounds = new RectF();

    /** True when the view must be clipped on the canvas rather than by its outline. */
    public abstract boolean needsClip();

    /** Brings the view's clipping up to date after the shape or the mask changed. */
    public abstract void updateOutline(View view);
}
