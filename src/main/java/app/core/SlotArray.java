/*
 * Keeps two arrays of the length given to the constructor, one of values and one of TrackableEvent
 * handlers; the context argument is not stored.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class SlotArray {
    public final Object[] values;
    public final TrackableEvent[] handlers;

    public SlotArray(CoroutineContext coroutineContext, int i) {
        values = new Object[i];
        handlers = new TrackableEvent[i];
    }

    public final void clearSlots(CoroutineContext coroutineContext) {
        TrackableEvent[] complementDataMap = this.handlers;
        int i = complementDataMap.length - 1;
        if (i >= 0) {
            TrackableEvent trackableEvent = complementDataMap[i];
            Intrinsics.checkNotNull(null);
            Object value = this.values[i];
            throw null;
        }
    }
}
