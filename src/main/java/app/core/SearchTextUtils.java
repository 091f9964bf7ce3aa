package app.core;

import java.util.Locale;

public final class SearchTextUtils {
    private SearchTextUtils() {
    }

    /** The text as searches compare it: trimmed and lower-cased. */
    public static String normalize(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }
}
