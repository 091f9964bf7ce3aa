/*
 * Handles messages whose data sits in their UnknownFields set. Hashing, equality, merging and size
 * all come from that set, and new instances come from the default message's builder through
 * dynamicMethod(5). parseGroup decodes tag and value pairs into the set until it meets the
 * end-group tag. getSerializedSize stores its sum in the set's cachedSize, where -1 means not
 * computed yet.
 */
package app.core;

public final class MessageSchema implements MessageSchema3 {
    public final AbstractProtoMessage schemaParams;
    public final FieldSchema fieldSchema;
    public final MessageInfoProvider messageInfo;

    public MessageSchema(FieldSchema fieldSchema, MessageInfoProvider messageInfo, AbstractProtoMessage schemaParams) {
        this.fieldSchema = fieldSchema;
        this.messageInfo = messageInfo;
        this.schemaParams = schemaParams;
    }

    public static MessageSchema create(FieldSchema fieldSchema, MessageInfoProvider messageInfo, AbstractProtoMessage schemaParams) {
        return new MessageSchema(fieldSchema, messageInfo, schemaParams);
    }


    @Override
    public final void makeImmutable(Object message) {
        this.fieldSchema.getClass();
        ((GeneratedMessageBase)message).unknownFields.mutable = false;
        this.messageInfo.getClass();
        HashUtils.requireNonNull(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        this.messageInfo.getClass();
        HashUtils.requireNonNull(message);
        throw null;
    }

    @Override
    public final int computeHash(Object message) {
        this.fieldSchema.getClass();
        return ((GeneratedMessageBase)message).unknownFields.hashCode();
    }

    @Override
    public final boolean isEqual(Object message, Object other) {
        FieldSchema schema = this.fieldSchema;
        schema.getClass();
        UnknownFields fields = ((GeneratedMessageBase)message).unknownFields;
        this.fieldSchema.getClass();
        // Two messages are equal exactly when their unknown-field sets are equal.
        if (!fields.equals(((GeneratedMessageBase)other).unknownFields)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object newInstance() {
        return ((GeneratedMessageBuilder) ((GeneratedMessageBase) this.schemaParams).dynamicMethod(5)).buildPartial();
    }

    @Override
    public final void mergeFrom(Object target, Object source) {
        SchemaMerger.mergeUnknown(this.fieldSchema, target, source);
    }

    @Override
    public final void writeTo(Object message, ProtoWriter writer) {
        this.messageInfo.getClass();
        HashUtils.requireNonNull(message);
        throw null;
    }

    @Override
    public final void parseFrom(Object message, byte[] data, int offset, int limit, ParseContext registers) {
        GeneratedMessageBase target = (GeneratedMessageBase)message;
        if (target.unknownFields == UnknownFields.DEFAULT_INSTANCE) {
            target.unknownFields = UnknownFields.newInstance();
        }

        Assertions.checkNotNull(message);
        throw null;
    }

    /**
     * Reads the fields of a group into the message's unknown fields, up to and past the end-group
     * tag; returns the position after it.
     */
    public final int parseGroup(Object message, byte[] data, int offset, int limit, int endGroup, ParseContext registers) throws zzkm {
        GeneratedMessageBase target = (GeneratedMessageBase)message;
        // The shared default set is swapped for a new one before decoding, so decoded fields go
        // into a set owned by this message.
        if (target.unknownFields == UnknownFields.DEFAULT_INSTANCE) {
            target.unknownFields = UnknownFields.newInstance();
        }
        int position = offset;
        // Each step reads a varint tag into registers.int1 and moves the position. A matching
        // end-group tag returns the position just past it, and any other tag has its value decoded
        // into the set.
        while (position < limit) {
            position = AppVersions.decodeVarint32(data, position, registers);
            int tag = registers.int1;
            if (tag == endGroup) {
                return position;
            }
            position = AppVersions.decodeUnknownField(tag, data, position, limit, target.unknownFields, registers);
        }
        // Running out of input before the end-group tag is an error.
        throw zzkm.e();
    }

    @Override
    public final int getSerializedSize(Object message) {
        this.fieldSchema.getClass();
        UnknownFields fields = ((GeneratedMessageBase)message).unknownFields;
        int size = fields.cachedSize;
        if (size == -1) {
            size = 0;

            // Sum the sizes of all stored entries together with their tags.
            for(int index = 0; index < fields.count; ++index) {
                int tag = fields.tags[index];
                ByteChecks value = (ByteChecks)fields.objects[index];
                int tagSize = VarintSizes.sizeOf(8);
                int valueSize = value.size();
                // For each entry the size adds twice sizeOf(8), the size of field number tag >>> 3
                // with sizeOf(16), sizeOf(24), and the length prefix plus payload, e.g. a 5-byte
                // value adds sizeOf(5) + 5 for its payload part.
                int idSize = SizeHelper.fieldSize(tag >>> 3, VarintSizes.sizeOf(16), tagSize + tagSize);
                int messageTagSize = VarintSizes.sizeOf(24);
                size += VarintSizes.sizeOf(valueSize) + valueSize + messageTagSize + idSize;
            }

            // Later calls return this stored sum directly, until cachedSize is set back to -1.
            fields.cachedSize = size;
        }

        return size;
    }
}
