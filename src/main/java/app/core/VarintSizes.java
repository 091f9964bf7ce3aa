package app.core;

import com.google.protobuf.CodedOutputStream;

/** Encoded sizes of varints. */
public final class VarintSizes {

    /** The number of bytes that {@code value} takes as an unsigned varint. */
    public static int sizeOf(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
