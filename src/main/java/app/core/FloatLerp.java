package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public abstract class FloatLerp {
    /** A point for the callers to reuse. */
    public static final PointF tempPoint = new PointF();

    /** Adds the key path to the content when the key path fully resolves to the content's name at this depth. */
    public static void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath, BaseContract content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            accumulator.add(currentPartialKeyPath.addKey(content.getName()));
        }
    }
}
