/*
 * Holds parallel arrays of IntBoolPair keys and TrackController values, plus meta and extra
 * objects that it only stores, and compares slots with another snapshot. The constructor requires
 * both arrays to have the same length through checkArgumentFlag. It clones the values array but
 * keeps keys as given. size is that shared length, and isSameAt and hasKeyAt expect an index below
 * it.
 */
package app.core;

public final class ValueSnapshot {
    public final IntBoolPair[] keys;
    public final TrackController[] values;
    public final TimelineHolder meta;
    public final Object extra;
    public final int size;

    public ValueSnapshot(IntBoolPair[] keys, TrackController[] values, TimelineHolder meta, Object extra) {
        AppUtils4.checkArgumentFlag(keys.length == values.length);
        this.keys = keys;
        this.values = (TrackController[]) values.clone();
        this.meta = meta;
        this.extra = extra;
        this.size = keys.length;
    }

    public final boolean isSameAt(ValueSnapshot other, int index) {
        if (other == null) {
            return false;
        } else {
            // Both the key and the value at that slot must match; a null other never counts as the
            // same.
            return AndroidAudio.areEqual(this.keys[index], other.keys[index]) &&
                    AndroidAudio.areEqual(this.values[index], other.values[index]);
        }
    }

    public final boolean hasKeyAt(int index) {
        return this.keys[index] != null;
    }
}
