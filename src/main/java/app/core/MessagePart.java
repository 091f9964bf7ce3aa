package app.core;

import java.util.List;

/**
 * One log source's entry in an {@link EncodedMessage}: the source's name and its dropped-event records.
 */
public final class MessagePart {
    public final String logSource;
    public final List events;

    public MessagePart(String logSource, List events) {
        this.logSource = logSource;
        this.events = events;
    }
}
