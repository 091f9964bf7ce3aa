package app.core;

public final class DebugFlags {

    private DebugFlags() {
    }

    /** Maps a full-width character (and the ideographic space) to its half-width form. */
    public static char toHalfWidthChar(char c) {
        if (c == '\u3000') {
            return ' ';
        }
        if (c >= '\uFF01' && c <= '\uFF5E') {
            return (char) (c - 0xFEE0);
        }
        return c;
    }
}
