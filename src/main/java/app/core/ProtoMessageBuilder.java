/*
 * LiteMessageBuilder subclass that only forwards a GeneratedMessageLite to its parent constructor.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageBuilder extends LiteMessageBuilder {
    public ProtoMessageBuilder(GeneratedMessageLite builder) {
        super(builder);
    }
}
