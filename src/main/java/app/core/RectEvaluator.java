/*
 * Supplies animators with linear interpolation between two Rects. Each edge is computed as start +
 * (end - start) × fraction and written into the shared targetRect.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {

    // Reused for every evaluated frame and returned as the result.
    public final Rect targetRect;

    public RectEvaluator(Rect targetRect) {
        this.targetRect = targetRect;
    }

    @Override
    public final Object evaluate(float f, Object startValue, Object endValue) {
        Rect startRect = (Rect) startValue;
        Rect endRect = (Rect) endValue;
        int left = startRect.left;
        // The int cast truncates toward zero, so left 0→100 at fraction 0.25 gives 25, and 0→-3 at
        // 0.5 gives -1.
        int newLeft = left + ((int) ((endRect.left - left) * f));
        int top = startRect.top;
        int newTop = top + ((int) ((endRect.top - top) * f));
        int right = startRect.right;
        int newRight = right + ((int) ((endRect.right - right) * f));
        int bottom = startRect.bottom;
        this.targetRect.set(newLeft, newTop, newRight, bottom + ((int) ((endRect.bottom - bottom) * f)));
        // A caller that keeps a frame's value must copy it, because the next evaluate overwrites
        // the same Rect.
        return this.targetRect;
    }
}
