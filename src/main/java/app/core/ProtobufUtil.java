/*
 * Holds shared protocol buffer constants and two helpers: one folds a long into an int hash, the
 * other merges two messages of the same type into a new partial build.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/** Helper utilities for the protocol buffer implementation. */
public abstract class ProtobufUtil {

    public static final Charset UTF_8;

    /** An empty byte array. */
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
    }

    /** Determines the hash code of the specified {@code long} value. */
    public static int hashLong(long value) {
        // XORs the high and low 32 bits, so 0x100000002 gives 1 ^ 2 = 3.
        return (int) (value ^ (value >>> 32));
    }

    public static GeneratedMessageBase mergeMessages(Object local, Object remote) {
        GeneratedMessageBase localEt = (GeneratedMessageBase) (AbstractProtoMessage) local;
        GeneratedMessageBuilder builder = (GeneratedMessageBuilder) localEt.dynamicMethod(5);
        builder.mergeFrom(localEt);
        AbstractProtoMessage remoteEt = (AbstractProtoMessage) remote;
        // The remote message must be an instance of the builder's default instance class;
        // otherwise the exception is thrown after the local fields are already in the builder.
        if (!builder.defaultInstance.getClass().isInstance(remoteEt)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        builder.mergeFrom((GeneratedMessageBase) remoteEt);
        return builder.buildPartial();
    }
}
