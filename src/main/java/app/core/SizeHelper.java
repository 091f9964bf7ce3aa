package app.core;

/** Sums of encoded sizes. */
public final class SizeHelper {

    /** The size of a field number as a varint plus the sizes of the field's other parts. */
    public static int fieldSize(int fieldNumber, int tagSize, int otherSize) {
        return VarintSizes.sizeOf(fieldNumber) + tagSize + otherSize;
    }
}
