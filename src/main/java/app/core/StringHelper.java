/*
 * Joins text for templates: concat uses Java string conversion, so a null second reads "null", and
 * both append methods extend the caller's builder and return all of its text.
 */
package app.core;

/**
 * String building steps that the compiled string templates share.
 */
public final class StringHelper {
    private StringHelper() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTail(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
