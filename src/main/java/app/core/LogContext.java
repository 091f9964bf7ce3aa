package app.core;

import android.util.Log;

/**
 * The measurement component's logger: one channel per priority, and for errors and warnings also
 * one for reports from the service and one that is never sampled. Once the worker runs, sampled
 * warnings and errors are also posted to it as a LogTask, which keeps a sample of them in the
 * persisted config.
 */
public final class LogContext {
    public final MeasurementComponent owner;
    public char processMarker = '\0';
    public long sdkVersion = -1;
    public final LogChannel error;
    public final LogChannel serviceError;
    public final LogChannel unmonitoredError;
    public final LogChannel warn;
    public final LogChannel serviceWarn;
    public final LogChannel unmonitoredWarn;
    public final LogChannel info;
    public final LogChannel debug;
    public final LogChannel verbose;

    public LogContext(MeasurementComponent owner) {
        this.owner = owner;
        this.error = new LogChannel(this, Log.ERROR, true, false);
        this.serviceError = new LogChannel(this, Log.ERROR, false, false);
        this.unmonitoredError = new LogChannel(this, Log.ERROR, false, false);
        this.warn = new LogChannel(this, Log.WARN, true, false);
        this.serviceWarn = new LogChannel(this, Log.WARN, false, false);
        this.unmonitoredWarn = new LogChannel(this, Log.WARN, false, false);
        this.info = new LogChannel(this, Log.INFO, false, false);
        this.debug = new LogChannel(this, Log.DEBUG, false, false);
        this.verbose = new LogChannel(this, Log.VERBOSE, false, false);
    }

    public final String getLogTag() {
        return "FA";
    }

    public final void print(int priority, boolean persisted, boolean verbose, String message, Object first, Object second, Object third) {
        if (!verbose && Log.isLoggable(getLogTag(), priority)) {
            Log.println(priority, getLogTag(), formatMessage(false, message, first, second, third));
        }
        if (!verbose && persisted && priority >= Log.WARN && owner.scheduler != null) {
            owner.scheduler.post(new LogTask(this, priority, message, first, second, third));
        }
    }

    /**
     * The message followed by the non-null values, comma separated. The quoted form puts each
     * string value in quotes.
     */
    public static String formatMessage(boolean quoted, String message, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        if (message != null) {
            sb.append(message);
            separator = ": ";
        }
        for (Object value : new Object[]{first, second, third}) {
            if (value == null) {
                continue;
            }
            sb.append(separator).append(quoted && value instanceof String ? "'" + value + "'" : String.valueOf(value));
            separator = ", ";
        }
        return sb.toString();
    }
}
