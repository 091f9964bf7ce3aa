package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * A straight line from the path's current point to (x, y).
 */
public final class LineShape extends PathNode {
    public float x;
    public float y;

    /**
     * As for arcs, the path is mapped through the inverse matrix, the line is added, and the path
     * is mapped back.
     */
    @Override
    public final void transform(Matrix matrix, Path path) {
        Matrix inverse = this.matrix;
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.x, this.y);
        path.transform(matrix);
    }
}
