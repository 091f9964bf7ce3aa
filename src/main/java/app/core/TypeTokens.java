package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

public abstract class TypeTokens {
    /** Four floats per thread, for mapping two points through a matrix. */
    public static final ThreadLocal<float[]> POINTS = new ThreadLocal<float[]>() {
        @Override
        protected float[] initialValue() {
            return new float[4];
        }
    };

    /** The matrix's scale of a length. */
    public static float getScale(Matrix matrix) {
        return Utils.getScale(matrix);
    }

    /** Trims the path to the part from start to end (fractions of its length), moved on by offset. */
    public static void applyTrim(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
