/*
 * Appends an elliptical arc to a Path as if the path were in the arc's own coordinates: transform
 * maps the path back through the inverse of the given matrix, adds the arc bounded by the stored
 * rectangle, then reapplies the matrix.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathNode {
    /**
     * One rectangle shared by every ArcShape, refilled from the bounds on each transform call.
     */
    public static final RectF sharedRect = new RectF();
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ArcShape(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final void transform(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = sharedRect;
        rectF.set(this.left, this.top, this.right, this.bottom);
        // With forceMoveTo false, a straight line joins the path's current point to the start of
        // the arc.
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
