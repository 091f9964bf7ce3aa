package app.core;

/** Finishing steps of toString builders. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    /** Appends value and the closing character and returns the text. */
    public static String appendClosing(StringBuilder sb, Object value, char closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }

    public static String appendWithChar(StringBuilder sb, Object value, char closing) {
        return appendClosing(sb, value, closing);
    }

    /** Appends value and the suffix and returns the text. */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder appendAll(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }
}
