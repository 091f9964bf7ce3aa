/*
 * Holds a gradient as ascending color stops and resamples it at new positions, returning a new
 * gradient whose stops are those positions with colors blended between neighbouring stops.
 */
package app.core;

import java.util.Arrays;

public final class ColorGradient {
    public final float[] offsets;
    public final int[] colors;

    public ColorGradient(float[] offsets, int[] colors) {
        this.offsets = offsets;
        this.colors = colors;
    }

    public final ColorGradient interpolate(float[] positions) {
        int[] newColors = new int[positions.length];
        for (int i = 0; i < positions.length; i++) {
            float position = positions[i];
            // Binary search only works if offsets are sorted ascending.
            int index = Arrays.binarySearch(offsets, position);
            if (index >= 0) {
                newColors[i] = colors[index];
            } else {
                // For offsets {0, 1} and position 0.25, binarySearch returns -2, so insertPoint is
                // 1 and proportion is 0.25. Positions outside the range clamp to the first or last
                // color.
                int insertPoint = -(index + 1);
                if (insertPoint == 0) {
                    newColors[i] = colors[0];
                } else if (insertPoint == offsets.length) {
                    newColors[i] = colors[colors.length - 1];
                } else {
                    float start = offsets[insertPoint - 1];
                    float end = offsets[insertPoint];
                    float proportion = (position - start) / (end - start);
                    newColors[i] = com.airbnb.lottie.utils.GammaEvaluator.evaluate(proportion, colors[insertPoint - 1], colors[insertPoint]);
                }
            }
        }
        return new ColorGradient(positions, newColors);
    }
}
