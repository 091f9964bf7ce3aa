package app.core;

import com.google.api.client.util.escape.CharEscapers;

/**
 * Decodes the percent escapes (and '+' as a space) of a URL form value.
 */
public final class UrlDecoder {
    private UrlDecoder() {
    }

    public static String decode(String value) {
        return CharEscapers.decodeUri(value);
    }
}
