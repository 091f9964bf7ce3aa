package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * One CPU time reading of this process, a protobuf-lite message: when it was taken (field 1) and
 * the user (field 2) and kernel (field 3) time used so far, all in microseconds.
 */
public final class CpuSample extends GeneratedMessageLite {
    private static final CpuSample DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private long clientTimeUs_;
    private long userTimeUs_;
    private long systemTimeUs_;

    static {
        CpuSample defaultInstance = new CpuSample();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CpuSample.class, defaultInstance);
    }

    private CpuSample() {
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    public static void setTimestamp(CpuSample sample, long clientTimeUs) {
        sample.bitField0_ |= 1;
        sample.clientTimeUs_ = clientTimeUs;
    }

    public static void setUserTime(CpuSample sample, long userTimeUs) {
        sample.bitField0_ |= 2;
        sample.userTimeUs_ = userTimeUs;
    }

    public static void setKernelTime(CpuSample sample, long systemTimeUs) {
        sample.bitField0_ |= 4;
        sample.systemTimeUs_ = systemTimeUs;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CpuSample();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Three optional int64 fields, numbers 1 to 3, each with its presence bit.
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1002\u0000\u0002\u1002\u0001\u0003\u1002\u0002",
                        new Object[]{"bitField0_", "clientTimeUs_", "userTimeUs_", "systemTimeUs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (CpuSample.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /** Builds a CpuSample. */
    public static final class Builder extends LiteMessageBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
