/*
 * Immutable snapshot of a sample source's timestamp, level and offset, read once at construction,
 * with equality over all three values.
 */
package app.core;

import java.util.Arrays;

public final class ValueSnapshot2 {
    public final long offset;
    public final float level;
    public final long timestamp;

    public ValueSnapshot2(SampleSource sampleSource) {
        this.timestamp = sampleSource.timestamp;
        this.level = sampleSource.level;
        this.offset = sampleSource.offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueSnapshot2)) {
            return false;
        }
        ValueSnapshot2 valueSnapshot2 = (ValueSnapshot2) obj;
        long j = valueSnapshot2.timestamp;
        long j2 = this.timestamp;
        // A difference in any one of the three fields makes the snapshots unequal.
        if ((j2 != j)
                || this.level != valueSnapshot2.level
                || this.offset != valueSnapshot2.offset) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same three fields that equals compares, boxed into an array in the order
        // timestamp, level, offset.
        return Arrays.hashCode(new Object[]{Long.valueOf(this.timestamp), Float.valueOf(this.level), Long.valueOf(this.offset)});
    }
}
