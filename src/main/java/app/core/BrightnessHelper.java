package app.core;

/**
 * Runs before a window brightness change; the window needs nothing set up first.
 */
public final class BrightnessHelper {
    private BrightnessHelper() {
    }

    public static void prepare() {
    }
}
