/*
 * A mutable record of one trace's metrics. Its maps keep insertion order, so counters and
 * attributes come out in the order they were added. The static helpers write fields or return the
 * live collections.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A trace's metrics as they are sent: its name, start and end times (microseconds), counters,
 * subtraces, custom attributes and the sessions it ran in. Built through an EventBuilder.
 */
public final class Event {
    public String name = "";
    public long startTime;
    public long endTime;
    public final LinkedHashMap<String, Long> counters = new LinkedHashMap<>();
    public final ArrayList<Event> subtraces = new ArrayList<>();
    public final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
    public final ArrayList<SessionMessage> sessions = new ArrayList<>();

    public static EventBuilder newBuilder() {
        return new EventBuilder(new Event());
    }

    /**
     * Builds new maps and lists, but the subtrace Event objects and the session messages inside
     * them are shared with the original, not copied.
     */
    public final Event copy() {
        Event event = new Event();
        event.name = this.name;
        event.startTime = this.startTime;
        event.endTime = this.endTime;
        event.counters.putAll(this.counters);
        event.subtraces.addAll(this.subtraces);
        event.attributes.putAll(this.attributes);
        event.sessions.addAll(this.sessions);
        return event;
    }

    public static void writeName(Event event, String value) {
        // Calling getClass throws a NullPointerException for a null name before the field is
        // written.
        value.getClass();
        event.name = value;
    }

    public static void writeStartTime(Event event, long value) {
        event.startTime = value;
    }

    public static void writeEndTime(Event event, long value) {
        event.endTime = value;
    }

    /**
     * Returns the live map, so any change made through it alters this event directly.
     */
    public static Map<String, Long> mutableCounters(Event event) {
        return event.counters;
    }

    public static void addSubtrace(Event event, Event subtrace) {
        subtrace.getClass();
        event.subtraces.add(subtrace);
    }

    public static Map<String, String> mutableAttributes(Event event) {
        return event.attributes;
    }

    /**
     * Appends after any sessions already held; calling it twice adds the list twice.
     */
    public static void addAllSessions(Event event, List sessions) {
        event.sessions.addAll(sessions);
    }
}
