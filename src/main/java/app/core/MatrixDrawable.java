/*
 * Abstract drawable base giving each instance its own Matrix, plus one identity Matrix shared by
 * all instances.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawable {
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix matrix, ShadowPaints sps, int i, Canvas canvas);

}
