/*
 * Joins message parts by string concatenation, so a null value is written as "null".
 */
package app.core;

/**
 * String building for messages.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Returns the builder so that a caller can keep appending before toString.
     */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }
}
