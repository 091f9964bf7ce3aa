package app.core;

/** Debug trace points of the app's own code; they log nothing in release builds. */
public final class Logger {

    private Logger() {
    }

    public static void check() {
        SystemUtils.isDebugLoggerEnabled();
    }

    public static void log() {
        SystemUtils.isDebugLoggerEnabled();
    }
}
