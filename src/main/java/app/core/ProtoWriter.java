/*
 * Encodes protobuf fields in wire format over a ProtoOutput. Each varint field is written as a
 * tag, fieldNumber << 3 | wire type, followed by its value. Fixed, 64-bit and group fields are
 * handed to the ProtoOutput's own field writers. Messages and groups call back into the schema,
 * which reaches this writer again through protoOutput.protoWriter. Most 64-bit methods, plus
 * writeFloat, take the value before the field number, unlike the others.
 */
package app.core;

import com.google.protobuf.CodedOutputStream;

import java.nio.charset.Charset;
import java.util.List;

public final class ProtoWriter {
    public final ProtoOutput writer;

    public ProtoWriter(ProtoOutput protoOutput) {
        Charset charset = ProtobufUtil.UTF_8;
        this.writer = protoOutput;
        // The back-link lets the schema's writeTo, called from writeMessage and writeGroup, write
        // nested fields through this same writer.
        protoOutput.protoWriter = this;
    }

    public final void writeSInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        ProtoOutput protoOutput = this.writer;
        // Wire type 0 is varint. For example, field 5 gives the tag 5 << 3 = 40.
        protoOutput.writeVarint32((fieldNumber << 3) | 0);
        // ZigZag encoding makes small negative values short: -1 becomes (-1) ^ (-2) = 1, 1 becomes
        // 2, and -2 becomes 3.
        protoOutput.writeVarint32((value >> 31) ^ (value + value));
    }

    public final void writeSInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        // Same ZigZag mapping as the 32-bit form, using a 63-bit shift, so -1L becomes 1L.
        this.writer.writeVarint64Field((value >> 63) ^ (value + value), fieldNumber);
    }

    public final void writeStartGroup(int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        // Wire type 3 opens a group. It must be matched by writeEndGroup with the same field
        // number, which writes wire type 4.
        this.writer.writeTag(fieldNumber, 3);
    }

    public final void writeUInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        ProtoOutput protoOutput = this.writer;
        protoOutput.writeVarint32((fieldNumber << 3) | 0);
        protoOutput.writeVarint32(value);
    }

    public final void writeUInt32List(int fieldNumber, List list, boolean packed) throws CodedOutputStream.OutOfSpaceException {
        int index = 0;
        ProtoOutput protoOutput = this.writer;
        if (packed) {
            // Packed form: one tag of wire type 2, then the byte length of all values, then the
            // bare varints. For [1, 300] the length is 1 + 2 = 3. The list must hold Integers, or
            // the cast throws.
            protoOutput.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                // The first pass only sizes the values, because the length has to be written
                // before the values themselves.
                dataSize += ProtoOutput.computeVarint32Size(((Integer) list.get(i)).intValue());
            }
            protoOutput.writeVarint32(dataSize);
            while (index < list.size()) {
                protoOutput.writeVarint32(((Integer) list.get(index)).intValue());
                index++;
            }
            return;
        }
        // Unpacked form repeats the varint tag before every element; an empty list writes nothing
        // in either form.
        while (index < list.size()) {
            int intValue = ((Integer) list.get(index)).intValue();
            protoOutput.writeVarint32((fieldNumber << 3) | 0);
            protoOutput.writeVarint32(intValue);
            index++;
        }
    }

    public final void writeInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeVarint64Field(value, fieldNumber);
    }

    public final void writeBool(int fieldNumber, boolean value) throws CodedOutputStream.OutOfSpaceException {
        ProtoOutput protoOutput = this.writer;
        protoOutput.writeVarint32((fieldNumber << 3) | 0);
        // A bool is one byte, 1 or 0, which is a complete varint.
        protoOutput.writeByte(value ? (byte) 1 : 0);
    }

    public final void writeByteChecks(int fieldNumber, ByteChecks byteChecks) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeMessageField(fieldNumber, byteChecks);
    }

    public final void writeDouble(int fieldNumber, double value) throws CodedOutputStream.OutOfSpaceException {
        // Raw bits keep NaN payloads exactly rather than folding them to one canonical NaN.
        this.writer.writeFixed64Field(Double.doubleToRawLongBits(value), fieldNumber);
    }

    public final void writeEndGroup(int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        ProtoOutput protoOutput = this.writer;
        protoOutput.writeVarint32((fieldNumber << 3) | 0);
        // A negative int32 goes through writeSignExtendedVarint instead of writeVarint32. Protobuf
        // encodes it as the sign-extended 64-bit value, in ten bytes.
        if (value >= 0) {
            protoOutput.writeVarint32(value);
        } else {
            protoOutput.writeSignExtendedVarint(value);
        }
    }

    public final void writeFixed32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeFixed32Field(fieldNumber, value);
    }

    public final void writeFixed64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeFixed64Field(value, fieldNumber);
    }

    public final void writeFloat(float value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeFixed32Field(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * A group body has no length prefix. It is bracketed by a start tag (type 3) and an end tag
     * (type 4), with the schema writing the fields in between.
     */
    public final void writeGroup(int fieldNumber, MessageSchema3 schema, Object obj) throws CodedOutputStream.OutOfSpaceException {
        AbstractProtoMessage message = (AbstractProtoMessage) obj;
        ProtoOutput protoOutput = this.writer;
        protoOutput.writeTag(fieldNumber, 3);
        schema.writeTo(message, protoOutput.protoWriter);
        protoOutput.writeTag(fieldNumber, 4);
    }

    /**
     * Enums are encoded exactly like int32, including sign extension for negative values.
     */
    public final void writeEnum(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        ProtoOutput protoOutput = this.writer;
        protoOutput.writeVarint32((fieldNumber << 3) | 0);
        if (value >= 0) {
            protoOutput.writeVarint32(value);
        } else {
            protoOutput.writeSignExtendedVarint(value);
        }
    }

    public final void writeUInt64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeVarint64Field(value, fieldNumber);
    }

    public final void writeMessage(int fieldNumber, MessageSchema3 schema, Object obj) throws CodedOutputStream.OutOfSpaceException {
        AbstractProtoMessage message = (AbstractProtoMessage) obj;
        ProtoOutput protoOutput = this.writer;
        // Wire type 2 marks a length-delimited field; the byte size must come before the body.
        protoOutput.writeVarint32((fieldNumber << 3) | 2);
        GeneratedMessageBase generatedMessage = (GeneratedMessageBase) message;
        int size = generatedMessage.memoizedSize;
        // A memoizedSize of -1 means not yet computed. The schema's size is then cached on the
        // message, so repeated writes skip recomputing it.
        if (size == -1) {
            size = schema.getSerializedSize(message);
            generatedMessage.memoizedSize = size;
        }
        protoOutput.writeVarint32(size);
        schema.writeTo(message, protoOutput.protoWriter);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws CodedOutputStream.OutOfSpaceException {
        // sfixed32 and fixed32 share the same four little-endian bytes, so both use
        // writeFixed32Field.
        this.writer.writeFixed32Field(fieldNumber, value);
    }

    public final void writeSFixed64(long value, int fieldNumber) throws CodedOutputStream.OutOfSpaceException {
        this.writer.writeFixed64Field(value, fieldNumber);
    }
}
