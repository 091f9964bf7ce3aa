package app.core;

import java.util.Locale;

public final class SearchUtils {
    private SearchUtils() {
    }

    /**
     * Lower-cases the keyword and escapes the GLOB wildcards *, ? and [ so that they match
     * themselves; the result goes into a GLOB pattern passed as an argument.
     */
    public static String toGlobKeyword(String keyword) {
        if (keyword == null) {
            return "";
        }
        String lower = keyword.toLowerCase(Locale.ROOT);
        StringBuilder sb = new StringBuilder(lower.length());
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            if (c == '*' || c == '?' || c == '[') {
                sb.append('[').append(c).append(']');
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
