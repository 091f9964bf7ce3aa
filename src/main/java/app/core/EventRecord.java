/*
 * Immutable value pairing an integer event type with a long timestamp. Two records are equal only
 * when both the type and the timestamp match, and hashCode mixes the same two fields, so equal
 * records always hash alike.
 */
package app.core;

public final class EventRecord {
    public final int eventType;
    public final long eventTimestamp;

    public EventRecord(long eventTimestamp, int eventType) {
        this.eventType = eventType;
        this.eventTimestamp = eventTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            if (eventRecord.eventType == this.eventType && eventRecord.eventTimestamp == this.eventTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long timestamp = this.eventTimestamp;
        // The timestamp's high and low 32 bits are XORed together so that both halves affect the
        // hash before it joins the type term.
        return ((this.eventType ^ 1000003) * 1000003) ^ ((int) (timestamp ^ (timestamp >>> 32)));
    }

    @Override
    public final String toString() {
        return "EventRecord{eventType=" + this.eventType + ", eventTimestamp=" + this.eventTimestamp + "}";
    }
}
