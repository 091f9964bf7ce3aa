/*
 * Abstract element holding a Matrix; subclasses transform a Path with one.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathNode {
    public final Matrix matrix = new Matrix();

    public abstract void transform(Matrix matrix, Path path);
}
