package app.core;

/**
 * Adds nothing to LiteMessageBuilder; the builder is passed to it unchanged.
 */
public final class ProtoMessageWrapper extends LiteMessageBuilder {
    public ProtoMessageWrapper(com.google.protobuf.b builder) {
        super(builder);
    }
}
