package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLiteAccess;

/**
 * One reading of the app's Java heap: when it was taken (client time, microseconds) and the heap
 * in use (kilobytes). Field 1 is the client time, field 2 the heap in use.
 */
public final class MemoryReading extends GeneratedMessageLite {
    public static final MemoryReading DEFAULT_INSTANCE;
    public int bitField0_;
    public long clientTimeUs_;
    public int usedAppJavaHeapMemoryKb_;

    static {
        MemoryReading defaultInstance = new MemoryReading();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MemoryReading.class, defaultInstance);
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) GeneratedMessageLiteAccess.dynamicMethod(DEFAULT_INSTANCE, 5);
    }

    public static void setClientTime(MemoryReading reading, long clientTimeUs) {
        reading.bitField0_ |= 1;
        reading.clientTimeUs_ = clientTimeUs;
    }

    public static void setUsedHeapKb(MemoryReading reading, int usedHeapKb) {
        reading.bitField0_ |= 2;
        reading.usedAppJavaHeapMemoryKb_ = usedHeapKb;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MemoryReading();
            case NEW_BUILDER:
                return new LiteMessageBuilder(DEFAULT_INSTANCE) {
                };
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1004\u0001",
                        new Object[]{"bitField0_", "clientTimeUs_", "usedAppJavaHeapMemoryKb_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
