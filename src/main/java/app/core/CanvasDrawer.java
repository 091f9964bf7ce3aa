/*
 * Contract for an object that draws onto a Canvas and reports whether it is visible.
 */
package app.core;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void draw(Canvas canvas);

    boolean isVisible();
}
