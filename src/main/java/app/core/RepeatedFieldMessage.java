/*
 * Message type with a single repeated list of ProtoMessage records. A static block creates and
 * registers the shared default instance, which newBuilder and dynamicMethod use. addRecord changes
 * a message's list directly rather than going through a builder.
 */
package app.core;

public final class RepeatedFieldMessage extends GeneratedMessageBase {
    private static final RepeatedFieldMessage DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list; addRecord swaps it for a growable copy before its first
     * write.
     */
    private RandomAccessList records = ArrayObjectList.EMPTY_LIST;

    static {
        RepeatedFieldMessage repeatedFieldMessage = new RepeatedFieldMessage();
        DEFAULT_INSTANCE = repeatedFieldMessage;
        GeneratedMessageBase.registerDefaultInstance(RepeatedFieldMessage.class, repeatedFieldMessage);
    }

    public static ProxyStateHolder newBuilder() {
        return (ProxyStateHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addRecord(RepeatedFieldMessage message, ProtoMessage record) {
        RandomAccessList current = message.records;
        // Copy the list before the first write if it is still immutable.
        if (!((MutabilityAwareList) current).mutable) {
            message.records = GeneratedMessageBase.growList(current);
        }
        message.records.add(record);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Dispatches on method - 1. Case 0 returns byte 1, case 2 builds the RawMessageInfo
        // schema, case 3 a new instance, case 4 a builder and case 5 the default instance. Case 1
        // and any other value return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objects = {"", ProtoMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RepeatedFieldMessage();
            case 4:
                return new ProxyStateHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final ProtoMessage getFirstRecord() {
        return (ProtoMessage) this.records.get(0);
    }

    public final RandomAccessList getRecordList() {
        return this.records;
    }
}
