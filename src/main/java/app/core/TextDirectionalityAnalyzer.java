/*
 * Reads a CharSequence backwards one code point at a time and returns each code point's bidi
 * directionality. Directionalities of chars below 1792 are computed once into a static table, so
 * the common case is an array read. index starts at 0 and must be set above 0 before
 * previousDirectionality is called.
 */
package app.core;

public final class TextDirectionalityAnalyzer {
    public static final byte[] DIRECTIONALITY_TABLE;

    static {
        byte[] bArr = new byte[1792];
        for (int i = 0; i < 1792; i++) {
            bArr[i] = Character.getDirectionality(i);
        }
        DIRECTIONALITY_TABLE = bArr;
    }

    public final CharSequence text;
    public int index;
    public final int length;

    public char lastChar;

    public TextDirectionalityAnalyzer(CharSequence charSequence) {
        this.text = charSequence;
        this.length = charSequence.length();
    }

    public final byte previousDirectionality() {
        // A low surrogate takes in the whole code point: a valid pair ending at index 2 moves
        // index to 0, while a lone low surrogate moves it back by one.
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            CharSequence charSequence = this.text;
            int codePointBefore = Character.codePointBefore(charSequence, this.index);
            this.index -= Character.charCount(codePointBefore);
            return Character.getDirectionality(codePointBefore);
        }
        this.index--;
        char c = this.lastChar;
        return c < 1792 ? DIRECTIONALITY_TABLE[c] : Character.getDirectionality(c);
    }
}
