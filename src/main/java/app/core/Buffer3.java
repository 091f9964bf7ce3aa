package app.core;

/**
 * Message with one optional string field, value; LogBuffer builds it.
 */
public final class Buffer3 extends GeneratedMessageBase {
    private static final Buffer3 DEFAULT_INSTANCE = new Buffer3();
    private int bitField0_;
    private String value_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(Buffer3.class, DEFAULT_INSTANCE);
    }

    public static Buffer3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(Buffer3 buffer, String str) {
        str.getClass();
        buffer.bitField0_ |= 1;
        buffer.value_ = str;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1008\u0000", new Object[]{"bitField0_", "value_"});
            case 3:
                return new Buffer3();
            case 4:
                return new LogBuffer();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
