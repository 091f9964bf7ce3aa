/*
 * Immutable pair of a time in microseconds and a byte position, with value equality; START is (0,
 * 0).
 */
package app.core;

public final class SeekPoint {

    public static final SeekPoint START = new SeekPoint(0, 0);

    public final long timeUs;

    public final long position;

    public SeekPoint(long j, long j2) {
        this.timeUs = j;
        this.position = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class is required, so only another SeekPoint can be equal.
        if (obj == null || SeekPoint.class != obj.getClass()) {
            return false;
        }
        SeekPoint seekPoint = (SeekPoint) obj;
        if (this.timeUs == seekPoint.timeUs && this.position == seekPoint.position) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Each long is cut to its low 32 bits before combining. Example: timeUs 2 and position 5
        // give 2 * 31 + 5 = 67.
        return (((int) this.timeUs) * 31) + ((int) this.position);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[timeUs=");
        sb.append(this.timeUs);
        sb.append(", position=");
        return StringFormats.appendAndBuild(sb, this.position, "]");
    }
}
