/*
 * Maps a null string to the empty string; other values pass unchanged.
 */
package app.core;

public final class QueryUtils {
    private QueryUtils() {
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
