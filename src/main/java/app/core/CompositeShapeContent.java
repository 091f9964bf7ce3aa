/*
 * Groups several MatrixDrawable children under one Matrix and draws them in list order, passing
 * the group's stored transform down to each child.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompositeShapeContent extends MatrixDrawable {
    public final List children;
    public final Matrix transform;

    public CompositeShapeContent(ArrayList arraylist, Matrix matrix) {
        children = arraylist;
        transform = matrix;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadow, int totalTransformAlpha, Canvas canvas) {
        // Each child receives the stored transform in place of the incoming matrix argument, along
        // with the caller's shadow, alpha and canvas.
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            ((MatrixDrawable) iterator.next()).draw(transform, shadow, totalTransformAlpha, canvas);
        }
    }
}
