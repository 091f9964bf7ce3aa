/*
 * A fixed priority and flag pair bound to one LogContext. Each log overload fills up to three
 * value slots and hands everything to LogContext.print, which decides whether the line goes to
 * logcat and whether it is posted for persistence.
 */
package app.core;

/**
 * One priority of the measurement logger. Values go first and the message second, as the
 * callers write them.
 */
public final class LogChannel {
    public final LogContext logContext;
    public final int priority;
    public final boolean persisted;
    public final boolean verbose;

    public LogChannel(LogContext logContext, int priority, boolean persisted, boolean verbose) {
        this.logContext = logContext;
        this.priority = priority;
        this.persisted = persisted;
        this.verbose = verbose;
    }

    public final void log(String message) {
        // With no values, formatMessage prints the message alone.
        logContext.print(priority, persisted, verbose, message, null, null, null);
    }

    public final void log(Object value, String message) {
        // The single value takes the first slot, so the text shows it after the message: log(5,
        // "count") prints "count: 5".
        logContext.print(priority, persisted, verbose, message, value, null, null);
    }

    public final void log(Object first, String message, Object second) {
        logContext.print(priority, persisted, verbose, message, first, second, null);
    }

    /**
     * Only this overload takes the message first.
     */
    public final void log(String message, Object first, Object second, Object third) {
        logContext.print(priority, persisted, verbose, message, first, second, third);
    }
}
