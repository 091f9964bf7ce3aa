package app.core;

/**
 * Ends a toString text: the last value, then the closing character.
 */
public final class ToStringSupport {
    public static String finish(StringBuilder builder, boolean value, char close) {
        return builder.append(value).append(close).toString();
    }
}
