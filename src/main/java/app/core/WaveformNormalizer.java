/*
 * Turns the integer array from an AudioFormatRegistry into values between 0 and 1. It smooths each
 * value with its neighbours, scales the results into 256 histogram buckets and trims the extreme
 * buckets, then rescales and squares each value. The length comes from getFormat, and a null array
 * returns null.
 */
package app.core;

import java.util.LinkedHashMap;

public abstract class WaveformNormalizer {
    public static final LinkedHashMap cache = new LinkedHashMap();

    public static double[] normalizeWaveform(AudioFormatRegistry extractor) {
        int codecCount = extractor.getFormat();
        int[] types = extractor.getParameters();
        if (types == null) {
            return null;
        }
        double[] smoothed = new double[codecCount];
        // The end values average two neighbours and interior values average three, so 3, 6, 9
        // smooths to 4.5, 6, 7.5; one or two values are copied unchanged.
        if (codecCount == 1) {
            smoothed[0] = types[0];
        } else if (codecCount == 2) {
            smoothed[0] = types[0];
            smoothed[1] = types[1];
        } else if (codecCount > 2) {
            smoothed[0] = (types[0] / 2.0d) + (types[1] / 2.0d);
            int last = codecCount - 1;
            for (int index = 1; index < last; index++) {
                double previous = types[index - 1] / 3.0d;
                double current = types[index] / 3.0d + previous;
                smoothed[index] = types[index + 1] / 3.0d + current;
            }
            smoothed[last] = (types[codecCount - 2] / 2.0d) + (types[last] / 2.0d);
        }
        // Peak starts at 1 and values are only ever scaled down, never up; a peak of 510 gives a
        // scale of 0.5.
        double peak = 1.0d;
        for (int index = 0; index < codecCount; index++) {
            double value = smoothed[index];
            if (value > peak) {
                peak = value;
            }
        }
        double scale = peak > 255.0d ? 255.0d / peak : 1.0d;
        int[] histogram = new int[256];
        double high = 0.0d;
        for (int index = 0; index < codecCount; index++) {
            int bucket = (int) (smoothed[index] * scale);
            if (bucket < 0) {
                bucket = 0;
            }
            if (bucket > 255) {
                bucket = 255;
            }
            double bucketValue = bucket;
            if (bucketValue > high) {
                high = bucketValue;
            }
            histogram[bucket] = histogram[bucket] + 1;
        }
        // Move the range bounds inwards past the lowest 5% and the highest 1% of the values.
        double low = 0.0d;
        // Integer division means fewer than 20 values skip the low trim, and fewer than 100 values
        // skip the high trim.
        for (int total = 0; low < 255.0d && total < codecCount / 20; total += histogram[(int) low], low += 1.0d) {
        }
        for (int total = 0; high > 2.0d && total < codecCount / 100; total += histogram[(int) high], high += -1.0d) {
        }
        double[] result = new double[codecCount];
        // Equal bounds use a range of 1 to avoid dividing by zero.
        double range = high != low ? high - low : 1.0d;
        for (int index = 0; index < codecCount; index++) {
            double normalized = ((smoothed[index] * scale) - low) / range;
            if (normalized < 0.0d) {
                normalized = 0.0d;
            }
            if (normalized > 1.0d) {
                normalized = 1.0d;
            }
            // Squaring stretches the contrast toward the top, so 0.5 becomes 0.25.
            result[index] = normalized * normalized;
        }
        return result;
    }
}
