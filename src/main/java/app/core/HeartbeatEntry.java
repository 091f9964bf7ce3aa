package app.core;

import java.util.List;

/** One user agent and the dates on which it sent a heartbeat. */
public final class HeartbeatEntry {
    public final String agent;
    public final List dates;

    public HeartbeatEntry(String agent, List dates) {
        this.agent = agent;
        this.dates = dates;
    }
}
