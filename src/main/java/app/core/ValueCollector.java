/*
 * Records values bound through the Playable interface in a public list, with each value's position
 * given by its tag.
 */
package app.core;

import java.util.ArrayList;

/**
 * Collects bound values into a list indexed by tag. close does nothing.
 */
public final class ValueCollector implements Playable {
    public final ArrayList<Object> values = new ArrayList<>();

    @Override // app.core.Playable
    public final void close() {
    }

    @Override // app.core.Playable
    public final void bindBlob(byte[] bArr, int tag) {
        setValue(tag, bArr);
    }

    @Override // app.core.Playable
    public final void bindDouble(int tag, double d) {
        setValue(tag, Double.valueOf(d));
    }

    @Override // app.core.Playable
    public final void bindLong(long j, int tag) {
        setValue(tag, Long.valueOf(j));
    }

    @Override // app.core.Playable
    public final void bindNull(int tag) {
        setValue(tag, null);
    }

    @Override // app.core.Playable
    public final void bindString(int tag, String str) {
        setValue(tag, str);
    }

    /**
     * Tags start at 1: tag 3 on an empty list pads it to three nulls and stores at index 2.
     * Binding the same tag again overwrites it, and tag 0 or less throws
     * IndexOutOfBoundsException.
     */
    public final void setValue(int tag, Object obj) {
        int i = tag - 1;
        if (i >= this.values.size()) {
            for (int size = this.values.size(); size <= i; size++) {
                this.values.add(null);
            }
        }
        this.values.set(i, obj);
    }
}
