/*
 * Value key that pairs a start offset with text. Equality and hashing compare the string content
 * of the text, not the CharSequence object, so a StringBuilder and a String with the same
 * characters and the same start are equal keys.
 */
package app.core;

import java.util.Arrays;

public final class TextKey {
    public final CharSequence text;
    public final int start;

    public TextKey(int start, CharSequence text) {
        this.start = start;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two null texts with the same start count as equal, while one null text and one non-null
        // text never do.
        boolean result = false;
        if (obj instanceof TextKey) {
            TextKey other = (TextKey) obj;
            if (this.start == other.start) {
                CharSequence text = this.text;
                String thisString;
                if (text != null) {
                    thisString = text.toString();
                } else {
                    thisString = null;
                }
                CharSequence otherCharSequence = other.text;
                String otherString;
                if (otherCharSequence != null) {
                    otherString = otherCharSequence.toString();
                } else {
                    otherString = null;
                }
                boolean bothNull = thisString == null && otherString == null;
                if (bothNull || (thisString != null && thisString.equals(otherString))) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same start and string form that equals compares, so equal keys always produce
        // the same hash.
        Object[] arr = new Object[2];
        arr[0] = this.start;
        CharSequence text = this.text;
        arr[1] = text != null ? text.toString() : null;
        return Arrays.hashCode(arr);
    }
}
