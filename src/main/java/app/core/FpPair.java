package app.core;

/**
 * The seek points around a requested time: first is at or before it, second is the next one, or
 * the same point when the time falls exactly on a point.
 */
public final class FpPair {
    public final SeekPoint first;
    public final SeekPoint second;

    public FpPair(SeekPoint point) {
        this(point, point);
    }

    public FpPair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FpPair.class != obj.getClass()) {
            return false;
        }
        FpPair other = (FpPair) obj;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public final int hashCode() {
        return first.hashCode() * 31 + second.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + first + (first.equals(second) ? "" : ", " + second) + "]";
    }
}
