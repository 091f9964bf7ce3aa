package app.core;

/**
 * Adds nothing to LiteMessageBuilder; the builder is passed to it unchanged.
 */
public final class ProtoMessageBuilder extends LiteMessageBuilder {
    public ProtoMessageBuilder(com.google.protobuf.b builder) {
        super(builder);
    }
}
