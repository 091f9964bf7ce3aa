/*
 * Declares layer content that reports its bounds under a Matrix and draws onto a Canvas with a
 * Matrix and an int.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasLayer extends LayerContent {

	void applyBounds(RectF rectF, Matrix matrix, boolean z);

	void drawOnCanvas(Canvas canvas, Matrix matrix, int i);
}
