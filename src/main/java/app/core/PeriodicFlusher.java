package app.core;

import java.io.PrintWriter;

/**
 * A writer that is flushed on a schedule: elapsedMs adds up the time since the last flush, and a
 * flush is due once it reaches five minutes.
 */
public final class PeriodicFlusher {
    public final PrintWriter sink;
    public long elapsedMs;

    public PeriodicFlusher(PrintWriter sink) {
        this.sink = sink;
    }
}
