/*
 * Computes a single float measurement from a RectF.
 */
package app.core;

import android.graphics.RectF;

public interface RectMeasurer {
    float measure(RectF rect);
}
