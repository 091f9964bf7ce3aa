/*
 * Pairs a stored event's numeric id with its datatransport TransportContext and EventInternal, and
 * compares, hashes and prints all three.
 */
package app.core;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent
{
    public final long eventId;
    public final TransportContext transportContext;
    public final EventInternal event;
    
    public PersistedEvent(final long eventId, final TransportContext transportContext, final EventInternal event) {
        this.eventId = eventId;
        // A null transportContext is rejected at construction; eventId is a primitive and cannot
        // be null.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PersistedEvent)) {
            return false;
        }
        final PersistedEvent persistedEvent = (PersistedEvent)o;
        // Equality needs the same id and equal context and event. Both objects must hold a
        // non-null event, because equals and hashCode dereference it.
        return this.eventId == persistedEvent.eventId && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event);
    }
    
    @Override
    public final int hashCode() {
        final long eventId = this.eventId;
        // The long id folds its high half into the low half before mixing. For example, id 5 gives
        // 5, and id 0x100000000 gives 1.
        final int n = ((int)(eventId ^ eventId >>> 32) ^ 0xF4243) * 1000003;
        final int hashCode = this.transportContext.hashCode();
        // Each field is xored in and then multiplied by 1000003, in equals order, so equal events
        // hash equally.
        return (n ^ hashCode) * 1000003 ^ this.event.hashCode();
    }
    
    @Override
    public final String toString() {
        final long eventId = this.eventId;
        final TransportContext transportContext = this.transportContext;
        final EventInternal event = this.event;
        final StringBuilder sb = new StringBuilder();
        sb.append("PersistedEvent{id=");
        sb.append(eventId);
        sb.append(", transportContext=");
        sb.append(transportContext);
        sb.append(", event=");
        sb.append(event);
        sb.append("}");
        return sb.toString();
    }
}
