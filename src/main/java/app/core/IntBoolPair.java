/*
 * Immutable pair of an int and a boolean, compared by value, with DEFAULT holding 0 and false.
 */
package app.core;

public final class IntBoolPair {
    public static final IntBoolPair DEFAULT = new IntBoolPair(0, false);
    public final int value;
    public final boolean flag;

    public IntBoolPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBoolPair.class != obj.getClass()) {
            return false;
        }
        IntBoolPair other = (IntBoolPair) obj;
        if (this.value != other.value || this.flag != other.flag) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Packs the flag into the low bit: (3, true) hashes to 7 and (3, false) to 6, so pairs
        // differing only in the flag never collide.
        return (this.value << 1) + (this.flag ? 1 : 0);
    }
}
