/*
 * Maps a descendant view's rectangle into an ancestor ViewGroup's coordinates. getDescendantRect
 * starts from the view's own bounds, and mapRectToGroup builds a matrix through
 * concatParentMatrix. That matrix covers every view on the path, from the view up to just below
 * the group, with each one's position, its parent's scroll and its own transform. The matrix is
 * applied to the rectangle and the result rounded back to ints. The Matrix and RectF are kept per
 * thread and reused across calls.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewRectUtils
{
    /**
     * ThreadLocal caches give each thread its own reusable Matrix and RectF without allocating a
     * new one per call.
     */
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(final ViewGroup viewGroup, final View view, final Rect rect) {
        // Local bounds start at the view's origin, e.g. a 100x40 view gives (0,0,100,40) before
        // mapping.
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(viewGroup, view, rect);
    }

    public static void concatParentMatrix(final ViewParent viewParent, final View view, final Matrix matrix) {
        final ViewParent parent = view.getParent();
        // Recursion stops at viewParent, so the group's own offset and scroll are left out.
        if (parent instanceof View && parent != viewParent) {
            final View view2 = (View)parent;
            concatParentMatrix(viewParent, view2, matrix);
            // Pre-multiplying after the recursion makes points go through the view's transform,
            // then its left/top, then the parent's scroll, then the outer chain.
            matrix.preTranslate((float)(-view2.getScrollX()), (float)(-view2.getScrollY()));
        }
        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void mapRectToGroup(final ViewGroup viewGroup, final View view, final Rect rect) {
        Matrix matrix = (Matrix)ViewRectUtils.matrixCache.get();
        if (matrix == null) {
            ViewRectUtils.matrixCache.set(matrix = new Matrix());
        }
        else {
            // The cached matrix still holds the previous call's result, so it must be reset before
            // concatenating.
            matrix.reset();
        }
        concatParentMatrix(viewGroup, view, matrix);
        RectF rectF;
        if ((rectF = (RectF)ViewRectUtils.rectFCache.get()) == null) {
            rectF = new RectF();
            ViewRectUtils.rectFCache.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Round the mapped float bounds to the nearest pixel
        rect.set((int)(rectF.left + 0.5f), (int)(rectF.top + 0.5f), (int)(rectF.right + 0.5f), (int)(rectF.bottom + 0.5f));
    }
}
