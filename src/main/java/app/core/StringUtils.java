/*
 * Text helpers over CharSequence and String, grouped as blank tests, comparison, search and
 * building. Case-insensitive searches, and searches in a text that is not a String, scan position
 * by position through regionMatchesSequence. Plain String cases hand off to the JDK's own methods.
 * contains, containsText, containsString and matches all end in indexOf. No mask argument changes
 * any result.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Kotlin's text functions (startsWith, contains, indexOf, replace ...) in the forms that compiled
 * callers use. An int argument named mask is the Kotlin default-argument mask and is ignored
 * where every argument is given.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // ---- blank and empty ----

    public static boolean isBlank(CharSequence text) {
        // Stops at the first non-whitespace character; an empty sequence never enters the loop and
        // counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null counts as blank here, unlike isBlank, which reads the length of its argument first.
     */
    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmptyText(CharSequence text) { return isEmpty(text); }

    public static boolean isNotEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        // end is inclusive; for an empty text it starts at -1, both loops are skipped, and
        // subSequence(0, 0) gives the empty text.
        int end = text.length() - 1;
        while (start <= end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        // The end >= start guard stops an all-blank text from being scanned twice: for two spaces,
        // start ends at 2 and the result is empty.
        while (end >= start && Character.isWhitespace(text.charAt(end))) {
            end--;
        }
        return text.subSequence(start, end + 1);
    }

    public static boolean isTrimEqual(String first, String second) {
        // Compares with String.equals after trimming both, so " a" and "a\t" are equal, but case
        // still matters.
        return trim(first).toString().equals(trim(second).toString());
    }

    public static String trimLeadingChar(String text, char c) {
        int i = 0;
        // Strips every leading copy of c, not just one: "007" with '0' gives "7", and "000" gives
        // the empty string.
        while (i < text.length() && text.charAt(i) == c) {
            i++;
        }
        return text.substring(i);
    }

    // ---- comparison ----

    public static boolean equals(String first, String second, boolean ignoreCase) {
        // Two nulls match. One null against a string does not, because both String comparisons
        // return false for a null argument.
        if (first == null) {
            return second == null;
        }
        return ignoreCase ? first.equalsIgnoreCase(second) : first.equals(second);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return equals(first, second, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        // regionMatches returns false instead of throwing when prefix is longer than text, and an
        // empty prefix always matches.
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return startsWith(text, prefix, ignoreCase);
    }

    /** Whether text holds prefix at offset. */
    public static boolean startsWithAt(int offset, boolean ignoreCase, String text, String prefix) {
        // A negative offset, or one that leaves too little room for prefix, gives false rather
        // than an exception.
        return text.regionMatches(ignoreCase, offset, prefix, 0, prefix.length());
    }

    public static boolean endsWith(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static boolean endsWithText(String text, String suffix) {
        return text.endsWith(suffix);
    }

    public static boolean regionMatchesString(String text, int offset, boolean ignoreCase, String other, int otherOffset, int length) {
        return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }

    public static boolean regionMatchesSequence(CharSequence text, int offset, CharSequence other, int otherOffset, int length, boolean ignoreCase) {
        // Out-of-range offsets give false instead of throwing, as String.regionMatches does.
        if (otherOffset < 0 || offset < 0 || offset > text.length() - length || otherOffset > other.length() - length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char a = text.charAt(offset + i);
            char b = other.charAt(otherOffset + i);
            // With ignoreCase, two characters match if they agree after upper-casing or after
            // lower-casing, so 'A' and 'a' match.
            if (a != b && !(ignoreCase && (Character.toUpperCase(a) == Character.toUpperCase(b)
                    || Character.toLowerCase(a) == Character.toLowerCase(b)))) {
                return false;
            }
        }
        return true;
    }

    // ---- search ----

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        // A case-sensitive search in a String goes to String.indexOf; every other case is scanned
        // by hand below.
        if (!ignoreCase && text instanceof String) {
            return ((String) text).indexOf(other, startIndex);
        }
        // Negative starts are clamped to 0, and the last start tried is text.length() -
        // other.length(). For "abcab" and "AB" with ignoreCase, starts 0 to 3 are tried and 0 is
        // returned. An empty other matches at the first start tried.
        for (int i = Math.max(startIndex, 0); i <= text.length() - other.length(); i++) {
            // other is passed first and text at offset i; the test is symmetric, so this compares
            // other with text from i for other.length() characters.
            if (regionMatchesSequence(other, 0, text, i, other.length(), ignoreCase)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, other, startIndex, ignoreCase, mask);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        // The case-insensitive test here compares lower-case forms only.
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char t = text.charAt(i);
            if (t == c || (ignoreCase && Character.toLowerCase(t) == Character.toLowerCase(c))) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfAnyChar(int startIndex, CharSequence text, boolean ignoreCase, char[] chars) {
        // Returns the first position in text that holds any of chars, not the position of the
        // first char listed; an empty chars array gives -1.
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            char t = text.charAt(i);
            for (char c : chars) {
                if (t == c || (ignoreCase && Character.toLowerCase(t) == Character.toLowerCase(c))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /** First index of other in text, searching from the start. */
    public static int findIndex(String text, String other, int mask) {
        return text.indexOf(other);
    }

    /** Last index of other in text, searching from the end. */
    public static int lastIndexOf(String text, String other, int mask) {
        return text.lastIndexOf(other);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        // The search starts at 0, so an empty other is always contained.
        return indexOf(text, other.toString(), 0, ignoreCase, 0) >= 0;
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return contains(text, other, ignoreCase);
    }

    public static boolean containsString(CharSequence text, CharSequence other) {
        return contains(text, other, false);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return indexOfChar(text, c, 0, false, 0) >= 0;
    }

    public static boolean matches(String text, String query, boolean ignoreCase) {
        return contains(text, query, ignoreCase);
    }

    // ---- building ----

    public static String replace(String text, String oldValue, String newValue) {
        // String.replace swaps every occurrence literally, with no regular expressions: "a.a" with
        // "." to "-" gives "a-a".
        return text.replace(oldValue, newValue);
    }

    public static String replaceText(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }

    /** Replaces prefix at the start of text; other text is returned as it is. */
    public static String replacePrefix(String text, String prefix, String replacement) {
        // Only a single copy at the very start is swapped: replacePrefix("ab-ab", "ab", "x") gives
        // "x-ab".
        return text.startsWith(prefix) ? replacement + text.substring(prefix.length()) : text;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, int value, String last) {
        // The int is written in decimal: ("w", 3, "px") gives "w3px".
        return first + value + last;
    }

    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        // Appends to the caller's builder, so the returned text includes anything the builder
        // already held.
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static List<String> split(String text, String delimiter) {
        // An empty delimiter is skipped by the loop, so the whole text comes back as one part.
        return split(text, new String[]{delimiter});
    }

    /** Splits at any of the delimiters, keeping empty parts. */
    public static List<String> split(String text, String[] delimiters) {
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        // The labelled continue restarts the delimiter scan just after a match, so a match is
        // never reused. Where several delimiters match at one position, the earliest in the array
        // wins.
        outer:
        while (i <= text.length()) {
            for (String delimiter : delimiters) {
                if (!delimiter.isEmpty() && text.startsWith(delimiter, i)) {
                    // For "a,," + "b" split at ",", "a" is added at i = 1 and "" at i = 2, and the
                    // final add gives "b", so the result is [a, , b].
                    parts.add(text.substring(start, i));
                    i += delimiter.length();
                    start = i;
                    continue outer;
                }
            }
            i++;
        }
        // The last part is always added, so empty text yields one empty part and a trailing
        // delimiter yields a trailing empty part.
        parts.add(text.substring(start));
        return parts;
    }

    /** The lines of the text, split at \r\n, \n or \r. */
    public static List<String> lines(String text) {
        // \r\n comes first in the alternation, so a CRLF counts as a single break. Limit -1 keeps
        // trailing empty lines: "a\r\nb\n" gives [a, b, ""].
        return new ArrayList<>(Arrays.asList(text.split("\r\n|\n|\r", -1)));
    }

    public static String lowerCase(String text) {
        // Locale.ROOT keeps the result independent of the device language, so 'I' always lowers to
        // 'i'.
        return text.toLowerCase(Locale.ROOT);
    }
}
