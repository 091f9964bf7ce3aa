package app.core;

import java.util.List;

/** The metrics of one log source: its name and the counts of events dropped from it. */
public final class MetricsEntry {
    public final String logSource;
    public final List droppedEvents;

    public MetricsEntry(String logSource, List droppedEvents) {
        this.logSource = logSource;
        this.droppedEvents = droppedEvents;
    }
}
