package app.core;

import android.util.Log;

import java.util.Locale;

/**
 * Short string joins used in messages and keys, lower-casing with a locale, the format-support
 * bits of a renderer's capabilities, and filling and reporting an analytics event in one call.
 */
public final class StringFormats {
    private static final String TAG = "StringFormats";

    private StringFormats() {
    }

    // ---- joins ----

    public static String concat(String first, Object value) {
        return first + value;
    }

    public static String concat(String first, Object value, String last) {
        return first + value + last;
    }

    public static String concat(StringBuilder sb, String value, String last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String format(String first, Object value) { return first + value; }
    public static String format(String first, Object value, String last) { return first + value + last; }
    public static String concatInt(String first, int value) { return first + value; }
    public static String formatWithValue(String first, Object value) { return first + value; }

    public static String appendAndBuild(StringBuilder sb, Object value, String last) {
        sb.append(value);
        sb.append(last);
        return sb.toString();
    }

    public static String concatAll(StringBuilder sb, String value, String last) { return appendAndBuild(sb, value, last); }
    public static String appendFormat(StringBuilder sb, String value, String last) { return appendAndBuild(sb, value, last); }
    public static String joinPath(StringBuilder sb, String separator, String name) { return appendAndBuild(sb, separator, name); }
    public static String buildString(StringBuilder sb, int value, String last) { return appendAndBuild(sb, value, last); }

    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }

    public static void logFormat(String message, int value) {
        Log.w(TAG, message + value);
    }

    // ---- lower case: text in the locale; the name and expression describe the call for checks ----

    public static String lowerCase(Locale locale, String localeName, String text, Locale unused, String expression) {
        String lower = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, expression);
        return lower;
    }

    // ---- renderer format support bits ----

    /** Handled, or exceeding the renderer's capabilities when that is allowed. */
    public static boolean isFormatSupported(int formatSupport, boolean allowExceedsCapabilities) {
        int support = formatSupport & 7;
        return support == 4 || (allowExceedsCapabilities && support == 3);
    }

    public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
        return isFormatSupported(formatSupport, allowExceedsCapabilities);
    }

    /** The decoder support bits (primary decoder is 128). */
    public static int getHardwareSupport(int formatSupport) {
        return formatSupport & 384;
    }

    /** The hardware acceleration bit (64 when accelerated). */
    public static int getDecoderSupport(int formatSupport) {
        return formatSupport & 64;
    }

    // ---- analytics: set the action and one property, then report ----

    public static void reportWithProperty(AnalyticsEvent event, String action, Object value, String key) {
        event.setAction(action);
        event.setProperty(value, key);
        event.report();
    }

    public static void putEventParams(AnalyticsEvent event, String action, Object value, String key) { reportWithProperty(event, action, value, key); }
    public static void putExposureParams(AnalyticsEvent event, String action, Object value, String key) { reportWithProperty(event, action, value, key); }
    public static void reportWithTrigger(AnalyticsEvent event, String action, Object value, String key) { reportWithProperty(event, action, value, key); }
    public static void reportEvent(AnalyticsEvent event, String action, Object value, String key) { reportWithProperty(event, action, value, key); }
    public static void trackEvent(AnalyticsEvent event, String action, Object value, String key) { reportWithProperty(event, action, value, key); }
}
