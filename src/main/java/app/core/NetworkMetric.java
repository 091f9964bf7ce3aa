package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLiteAccess;

/**
 * One network request's metric: the request payload in bytes, the microseconds until the request
 * and the response completed, and the client error reason (1, a generic client error) when the
 * request failed before a response. Fields 3, 8, 10 and 11.
 */
public final class NetworkMetric extends GeneratedMessageLite {
    public static final NetworkMetric DEFAULT_INSTANCE;
    public int bitField0_;
    public long requestPayloadBytes_;
    public long timeToRequestCompletedUs_;
    public long timeToResponseCompletedUs_;
    public int networkClientErrorReason_;

    static {
        NetworkMetric defaultInstance = new NetworkMetric();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NetworkMetric.class, defaultInstance);
    }

    public static LiteMessageBuilder newBuilder() {
        return (LiteMessageBuilder) GeneratedMessageLiteAccess.dynamicMethod(DEFAULT_INSTANCE, 5);
    }

    public static void setRequestPayloadBytes(NetworkMetric metric, long bytes) {
        metric.bitField0_ |= 1;
        metric.requestPayloadBytes_ = bytes;
    }

    public static void setDuration(NetworkMetric metric, long micros) {
        metric.bitField0_ |= 2;
        metric.timeToRequestCompletedUs_ = micros;
    }

    public static void setTimeToResponseCompleted(NetworkMetric metric, long micros) {
        metric.bitField0_ |= 4;
        metric.timeToResponseCompletedUs_ = micros;
    }

    public static void setNetworkClientErrorReason(NetworkMetric metric, int reason) {
        metric.bitField0_ |= 8;
        metric.networkClientErrorReason_ = reason;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NetworkMetric();
            case NEW_BUILDER:
                return new LiteMessageBuilder(DEFAULT_INSTANCE) {
                };
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0004\u0000\u0001\u0003\u000b\u0004\u0000\u0000\u0000\u0003\u1002\u0000\u0008\u1002\u0001\n\u1002\u0002\u000b\u1004\u0003",
                        new Object[]{"bitField0_", "requestPayloadBytes_", "timeToRequestCompletedUs_", "timeToResponseCompletedUs_", "networkClientErrorReason_"});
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
