package app.core;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String concat(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }

    public static String join(String prefix, String text) {
        return prefix + text;
    }

    /** Appends the text and the closing character to the builder and returns the whole. */
    public static String joinParts(StringBuilder builder, String text, char end) {
        return builder.append(text).append(end).toString();
    }
}
