/*
 * Abstract base for renderers that draw a background for a progress value, text at a position with
 * flags, and a cursor, and report their width and height. Each subclass supplies all five
 * operations.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public abstract class BaseTextRenderer {

    /**
     * Fixed at construction, while textStyle beside it stays public and mutable and is set after
     * construction.
     */
    public final ProgressIndicatorSpec drawer;
    public AnimatedTransitionOwner textStyle;

    public BaseTextRenderer(ProgressIndicatorSpec drawer) {
        this.drawer = drawer;
    }

    public abstract void drawBackground(Canvas canvas, Rect area, float progress);
    public abstract void drawText(Canvas canvas, Paint paint, float x, float y, int flags);
    public abstract void drawCursor(Canvas canvas, Paint paint);
    public abstract int getWidth();
    public abstract int getHeight();
}
