package app.core;

/**
 * Ends a data class's toString: the last value, then the closing character.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }
}
