/*
 * Thin LiteMessageBuilder subclass; its constructor just hands the GeneratedMessageLite to the
 * parent.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper extends LiteMessageBuilder {
    public ProtoMessageWrapper(GeneratedMessageLite builder) {
        super(builder);
    }
}
