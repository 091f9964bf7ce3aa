package app.core;

import android.icu.text.Transliterator;

/**
 * Spells a character in plain Latin letters, so that an index letter can be taken from names in
 * any script. Latin letters come back as they are.
 */
public final class TransliterationUtil {
    private static Transliterator toLatin;

    private TransliterationUtil() {
    }

    /** The character in Latin letters, or null when it can't be spelled so. */
    public static synchronized String transliterate(char c) {
        if (toLatin == null) {
            toLatin = Transliterator.getInstance("Any-Latin; Latin-ASCII");
        }
        String latin = toLatin.transliterate(String.valueOf(c));
        return latin.isEmpty() ? null : latin;
    }
}
