package app.core;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

import java.util.HashMap;
import java.util.Locale;

/**
 * The launch state that the application records at start-up, plus a few comparison and colour
 * helpers.
 */
public class e16 {
    public static boolean isFirstLaunch;
    public static long firstLaunchTime;
    public static int lastLaunchVersionCode;
    /** Marks a shared flow that has no initial value. */
    public static final Object NO_VALUE = new Object();
    /** The state of an active job that has no completion nodes yet. */
    public static final NoOpMarker EMPTY_ACTIVE = new NoOpMarker(true);

    protected e16() {
    }

    /**
     * Compares two values with null ordered before any other value.
     */
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * A HashMap sized to hold the expected number of entries without resizing.
     */
    public static HashMap newHashMapWithExpectedSize(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
        return new HashMap(capacity);
    }

    public static int getColor(Context context, int attr, int defaultValue) {
        return MaterialColors.getColor(context, attr, defaultValue);
    }

    /**
     * Lays the overlay colour over the background at the given fraction of its alpha.
     */
    public static int layer(int backgroundColor, float overlayAlphaFraction, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlphaFraction);
    }

    /** Whether bitmaps for this device are decoded without hardware config (low-RAM devices). */
    public static boolean shouldUseStaticMode(Context context) {
        return ContextUtils.shouldUseStaticMode(context);
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static String getLanguage() {
        return Intrinsics.getLanguage();
    }

    /** Logs the tag while the debug logger is on. */
    public static void trace(String tag) {
        if (SystemUtils.isDebugLoggerEnabled()) {
            android.util.Log.d(tag, "trace");
        }
    }

    /** Stores the item in a ring buffer whose size is a power of two, at the slot of the index. */
    public static void setBufferAt(Object[] buffer, long index, Object item) {
        buffer[(int) index & buffer.length - 1] = item;
    }
}
