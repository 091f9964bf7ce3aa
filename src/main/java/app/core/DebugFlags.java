package app.core;

public final class DebugFlags {

    /** The web pages' debug overlay, switched on and off from the page itself. */
    public static boolean debugEnabled;

    /** Set in test builds: the web pages' console and calls are always mirrored on screen. */
    public static boolean testEnabled;

    /** The fallback encoder of the encoder registries: it fails for any type without one. */
    public static final com.google.firebase.encoders.ObjectEncoder resourceMap = new FailingObjectEncoder();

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
