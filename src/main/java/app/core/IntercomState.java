package app.core;

/**
 * Whether Intercom was initialized in this process.
 */
public final class IntercomState {
    public static boolean initialized;

    private IntercomState() {
    }
}
