/*
 * Protobuf-lite style message with two string fields, name and description, both starting empty.
 * Its single default instance is registered with GeneratedMessageBase at class load. dynamicMethod
 * answers numeric requests from the base class with one of these: the initialization byte, raw
 * message info, a fresh instance, a ProtoFactory or the default instance. Any other code gets
 * null.
 */
package app.core;

public final class LiteProtoMessage extends GeneratedMessageBase
{
    private int bitField;
    private String name;
    private String description;
    private static final LiteProtoMessage defaultInstance;
    
    static {
        GeneratedMessageBase.registerDefaultInstance(LiteProtoMessage.class, defaultInstance = new LiteProtoMessage());
    }
    
    public LiteProtoMessage() {
        super();
        this.name = "";
        this.description = "";
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        // The cases are offset by one. For example, n = 6 reaches case 5 and returns the default
        // instance, and n = 1 reaches case 0 and returns byte 1.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return LiteProtoMessage.defaultInstance;
            }
            case 4: {
                return new ProtoFactory(4, 0);
            }
            case 3: {
                return new LiteProtoMessage();
            }
            case 2: {
                return new RawMessageInfo(LiteProtoMessage.defaultInstance, "", new Object[] { "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
        }
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getDescription() {
        return this.description;
    }
    
    public static LiteProtoMessage getDefaultInstance() {
        return LiteProtoMessage.defaultInstance;
    }
}
