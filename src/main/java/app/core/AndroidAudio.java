/*
 * Thin static wrappers, mostly over Media3's Util, so the player code keeps calling the names it
 * expects. Several methods are plain aliases of each other (three equality checks, four key
 * builders, several clamps), and each of them returns exactly what the wrapped call returns.
 * Nothing here holds mutable state, so any method may be called from any thread in any order.
 */
package app.core;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.util.Util;

/**
 * Media helpers in the forms the player code calls: SDK level, equality, bundle keys, value
 * clamping, time unit conversion and handler posting, most of them Media3's Util.
 */
public final class AndroidAudio {
    /**
     * The three SDK constants hold the same value, read once when the class loads.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;
    public static final int sdkInt = Build.VERSION.SDK_INT;
    public static final int sdkLevel = Build.VERSION.SDK_INT;
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;
    public static final int defaultStream = android.media.AudioManager.STREAM_MUSIC;

    private AndroidAudio() {
    }

    public static boolean equal(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Util.areEqual(first, second);
    }

    /** Whether the encoding is a linear PCM one. */
    public static boolean isSupportedFormat(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    /** A bundle key for a field id, as Media3 writes them. */
    public static String intToKey(int field) {
        // Util writes the number in base 36, the largest radix Character allows; for example 35
        // becomes "z" and 36 becomes "10".
        return Util.intToStringMaxRadix(field);
    }

    public static String toFieldKey(int field) { return intToKey(field); }
    public static String toKey(int field) { return intToKey(field); }
    public static String fromInt(int field) { return intToKey(field); }

    public static int clamp(int value, int min, int max) {
        // The value is bounded on both sides; for example clamp(15, 0, 10) gives 10 and clamp(-3,
        // 0, 10) gives 0.
        return Util.constrainValue(value, min, max);
    }

    public static long clamp(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return Util.constrainValue(value, min, max);
    }

    public static long constrain(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    public static long toMicros(long timeMs) {
        // Multiplies by 1000, so 2 ms gives 2000 µs, except that Media3's unset and end-of-source
        // time markers pass through unchanged.
        return Util.msToUs(timeMs);
    }

    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    /**
     * Computes sampleCount × 1,000,000 / sampleRate; for example 44100 samples at 44100 Hz give
     * 1,000,000 µs.
     */
    public static long sampleCountToDurationUs(long sampleCount, int sampleRate) {
        return Util.sampleCountToDurationUs(sampleCount, sampleRate);
    }

    public static int searchFloor(long[] array, long value, boolean inclusive) {
        // The array must be sorted. The result is the index of the last element below value, or
        // equal to it when inclusive is set, and -1 when there is none, because staying in bounds
        // is off. For example {10, 20, 30} with 25 gives 1, and with 5 gives -1.
        return Util.binarySearchFloor(array, value, inclusive, false);
    }

    /** Runs at once on the handler's thread, else posts there; false when the post failed. */
    public static boolean postOrRun(Runnable runnable, Handler handler) {
        // The arguments reach Util in the reverse order: the handler first, then the runnable.
        return Util.postOrRun(handler, runnable);
    }

    public static boolean runOnHandler(Runnable runnable, Handler handler) {
        return Util.postOrRun(handler, runnable);
    }

    public static boolean isEncodingPcm(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    public static AudioFormat buildAudioFormat(int channelConfig, int encoding, int sampleRate) {
        // channelConfig must be an AudioFormat channel-out mask, and the builder throws
        // IllegalArgumentException for an encoding or sample rate it rejects.
        return new AudioFormat.Builder()
                .setSampleRate(sampleRate)
                .setChannelMask(channelConfig)
                .setEncoding(encoding)
                .build();
    }

    public static String[] getSystemLanguageCodes() {
        return Util.getSystemLanguageCodes();
    }

    public static String normalizeKey(String key) {
        // Locale.US keeps lowercasing independent of the device language; for example " Key "
        // becomes "key", and null stays null.
        return key == null ? null : key.trim().toLowerCase(java.util.Locale.US);
    }
}
