package app.core;

/**
 * Builder shared by several generated messages; kind picks the message whose default instance it
 * starts from. The second constructor argument carries nothing.
 */
public final class ProtoFactory extends GeneratedMessageBuilder {
    public final int kind;

    public ProtoFactory(int kind, Object unused) {
        super(defaultInstanceFor(kind));
        this.kind = kind;
    }

    private static GeneratedMessageBase defaultInstanceFor(int kind) {
        switch (kind) {
            case 3:
                return ConfigMessage2.getDefaultInstance();
            case 4:
                return LiteProtoMessage.getDefaultInstance();
            case 6:
                return ClientSettingsProto.getDefaultInstance();
            case 7:
                return SettingsEntryProto.getDefaultInstance();
            case 10:
                return ProtoSettingsMessage.getDefaultInstance();
            default:
                throw new IllegalArgumentException("Unknown message kind: " + kind);
        }
    }
}
