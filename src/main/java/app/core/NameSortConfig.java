package app.core;

import java.nio.charset.Charset;

/**
 * Naming of stored crash event files: UTF-8 text, file names that start with "event" and a
 * ten-digit counter, so their first PREFIX_LENGTH characters order them oldest first.
 */
public final class NameSortConfig {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final int PREFIX_LENGTH = "event".length() + 10;

    private NameSortConfig() {
    }
}
