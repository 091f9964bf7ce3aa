/*
 * Joins strings in order with one StringBuilder, and formats in the US locale so that digits and
 * decimal separators don't change with the device language.
 */
package app.core;

import java.util.Locale;

/** Small text building helpers. */
public final class TextFormat {

    private TextFormat() {
    }

    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
