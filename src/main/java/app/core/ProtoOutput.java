package app.core;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Writes protobuf wire data into a byte array. The writer that wraps it (ProtoWriter or
 * TypedDelegate) links itself back through protoWriter or fieldWriter, so nested messages reach it.
 * The 64-bit field writers take the value before the field number.
 */
public final class ProtoOutput {
    public ProtoWriter protoWriter;
    public TypedDelegate fieldWriter;
    private final CodedOutputStream out;

    public ProtoOutput(byte[] buffer, int offset, int length) {
        this.out = CodedOutputStream.newInstance(buffer, offset, length);
    }

    public static int computeVarint32Size(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    private static CodedOutputStream.OutOfSpaceException outOfSpace(IOException e) {
        // An array-backed stream fails only when the array is full.
        if (e instanceof CodedOutputStream.OutOfSpaceException) {
            return (CodedOutputStream.OutOfSpaceException) e;
        }
        throw new IllegalStateException(e);
    }

    public final void writeTag(int fieldNumber, int wireType) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeVarint32(int value) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeUInt32NoTag(int value) throws CodedOutputStream.OutOfSpaceException {
        writeVarint32(value);
    }

    /** A negative value takes the ten-byte form of its 64-bit sign extension. */
    public final void writeSignExtendedVarint(int value) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeInt32NoTag(value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeInt32NoTag(int value) throws CodedOutputStream.OutOfSpaceException {
        writeSignExtendedVarint(value);
    }

    public final void writeVarint64Field(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeUInt64(fieldNumber, value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeUInt64Field(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        writeVarint64Field(value, fieldNumber);
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeFixed32(fieldNumber, value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeFixed64Field(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.writeFixed64(fieldNumber, value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeByte(byte value) throws CodedOutputStream.OutOfSpaceException {
        try {
            out.write(value);
        } catch (IOException e) {
            throw outOfSpace(e);
        }
    }

    public final void writeRawByte(byte value) throws CodedOutputStream.OutOfSpaceException {
        writeByte(value);
    }

    /** A bytes value: its length, then the bytes. */
    public final void writeBytesNoTag(ByteChecks value) throws CodedOutputStream.OutOfSpaceException {
        int size = value.size();
        writeVarint32(size);
        for (int i = 0; i < size; i++) {
            writeByte(value.byteAt(i));
        }
    }

    /** A bytes field: the tag with wire type 2, then the value. */
    public final void writeMessageField(int fieldNumber, ByteChecks value) throws CodedOutputStream.OutOfSpaceException {
        writeTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }
}
