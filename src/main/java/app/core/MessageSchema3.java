package app.core;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Creates, compares, merges, parses and writes messages of one type.
public interface MessageSchema3 {

    void mergeFrom(Object message, Object other);

    /**
     * Fails with CodedOutputStream.OutOfSpaceException when the message cannot be written.
     */
    void writeTo(Object message, ProtoWriter writer) throws CodedOutputStream.OutOfSpaceException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean isEqual(Object message, Object other);

    int computeHash(Object message);

    Object newInstance();

    int getSerializedSize(Object message);

    /**
     * Fills an existing message from bytes, delimited by offset and limit, instead of returning a
     * new one.
     */
    void parseFrom(Object message, byte[] bytes, int offset, int limit, ParseContext context) throws IOException;
}
