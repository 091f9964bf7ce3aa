package app.core;

import android.content.Context;

/**
 * Short string-building and hash-combining steps shared by many classes, and access to the
 * application's default preferences.
 */
public class HashUtils {
    protected HashUtils() {
    }

    // ---- strings ----

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String append(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinLong(String text, long value) {
        return text + value;
    }

    public static StringBuilder newStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String append(StringBuilder sb, int value, char close) {
        return appendIntAndClose(sb, value, close);
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }

    public static String formatRange(String first, int start, String second, int end) {
        return first + start + second + end;
    }

    public static StringBuilder formatPrefix(String first, int value, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(second);
        return sb;
    }

    // ---- hashing ----

    /** One step of a field-by-field hash: (accumulated + value's hash) * multiplier. */
    public static int combine(Object value, int accumulated, int multiplier) {
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static int mixHash(Object value, int accumulated, int multiplier) {
        return combine(value, accumulated, multiplier);
    }

    public static int mix(Object value, int accumulated, int multiplier) {
        return combine(value, accumulated, multiplier);
    }

    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    /** Linear interpolation: base + (to - from) * fraction. */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** A value that a code path does not expect: it is reported by throwing. */
    public static void reportUnexpected(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    // ---- preferences ----

    /**
     * The preferences file named after the package with the suffix, e.g. "<package>_preferences".
     * The builder receives the name; the component that callers pass is not needed here.
     */
    public static PrefsEditor openPreferences(Context context, StringBuilder nameBuilder, String suffix, Object component) {
        nameBuilder.append(context.getPackageName());
        nameBuilder.append(suffix);
        return new PrefsEditor(context, nameBuilder.toString());
    }

    public static PrefsEditor openPrefs(Context context, StringBuilder nameBuilder, String suffix, Object component) {
        return openPreferences(context, nameBuilder, suffix, component);
    }

    public static PrefsEditor getPreferences(Context context, StringBuilder nameBuilder, String suffix, Object component) {
        return openPreferences(context, nameBuilder, suffix, component);
    }

    public static PrefsEditor getDefaultPrefs(Context context, StringBuilder nameBuilder, String suffix, Object component) {
        return openPreferences(context, nameBuilder, suffix, component);
    }

    /**
     * A small enum kept as an int: 0 stands for none and each constant for its ordinal plus one.
     * These are the constants of an enum of count values.
     */
    public static int[] getValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a constant of such an enum. */
    public static int toOrdinal(int value) {
        return value - 1;
    }

    /** The name of a corner type of RoundCornerShape, kept as such an int (1 all corners ... 15). */
    public static String nameOf(int cornerType) {
        switch (cornerType) {
            case 1: return "ALL";
            case 2: return "TOP_LEFT";
            case 3: return "TOP_RIGHT";
            case 4: return "BOTTOM_LEFT";
            case 5: return "BOTTOM_RIGHT";
            case 6: return "TOP";
            case 7: return "BOTTOM";
            case 8: return "LEFT";
            case 9: return "RIGHT";
            case 10: return "OTHER_TOP_LEFT";
            case 11: return "OTHER_TOP_RIGHT";
            case 12: return "OTHER_BOTTOM_LEFT";
            case 13: return "OTHER_BOTTOM_RIGHT";
            case 14: return "DIAGONAL_FROM_TOP_LEFT";
            case 15: return "DIAGONAL_FROM_TOP_RIGHT";
            default: return "null";
        }
    }

    /** The name of a JsonReader2 token, as peek() gives it (1 begin array ... 10 end of document). */
    public static String tokenName(int token) {
        switch (token) {
            case 1: return "BEGIN_ARRAY";
            case 2: return "END_ARRAY";
            case 3: return "BEGIN_OBJECT";
            case 4: return "END_OBJECT";
            case 5: return "NAME";
            case 6: return "STRING";
            case 7: return "NUMBER";
            case 8: return "BOOLEAN";
            case 9: return "NULL";
            case 10: return "END_DOCUMENT";
            default: return "null";
        }
    }

    /** The sensor sampling config last read from the remote config; null until one is saved. */
    public static volatile Object sensorSampleConfig;

    public static void saveConfig(Object config) {
        sensorSampleConfig = config;
    }

    /** The element that stands fromEnd places from the end of the list: get(list, 1) is the last. */
    public static Object get(java.util.List list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /** Records the microseconds until a failed request ended, and logs the failure. */
    public static void recordFailure(com.google.firebase.perf.util.Timer timer, HttpMetricTracker tracker, HttpMetricTracker reported) {
        tracker.recordDuration(timer.getDurationMicros());
        HttpMetricReporter.report(reported);
    }
}
