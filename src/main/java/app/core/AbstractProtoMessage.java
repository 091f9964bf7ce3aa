package app.core;

/** Base of the generated messages: the cached hash and the serialized size. */
public abstract class AbstractProtoMessage {
    protected int memoizedHashCode;

    public abstract int getSerializedSize();
}
