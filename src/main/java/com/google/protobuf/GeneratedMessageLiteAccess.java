package com.google.protobuf;

/** Reaches GeneratedMessageLite's protected dynamicMethod by the 1-based method numbers that callers pass. */
public final class GeneratedMessageLiteAccess {
    private GeneratedMessageLiteAccess() {}

    public static Object dynamicMethod(GeneratedMessageLite message, int method) {
        return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.values()[method - 1]);
    }

    public static Object setMemoizedIsInitialized(GeneratedMessageLite message, Object arg) {
        return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED, arg);
    }
}
