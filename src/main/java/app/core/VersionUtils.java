package app.core;

/**
 * Shows version names the same way everywhere: without spaces and without a leading "v", since
 * callers put their own "V" in front.
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static String format(String version) {
        String trimmed = version.trim();
        if (trimmed.startsWith("v") || trimmed.startsWith("V")) {
            trimmed = trimmed.substring(1);
        }
        return trimmed;
    }
}
