/*
 * Generated protobuf-lite message whose static setters and clearers change one message in place.
 * Each scalar setter sets its field's presence bit, and each clearer removes that bit and restores
 * the default value. String and message setters reject null through getClass. The list setters
 * swap in a new list built from the values, while the index setters make the current list writable
 * first. dynamicMethod answers the runtime's requests for a flag byte, schema info, a new
 * instance, a builder and the default instance.
 */
package app.core;

import java.util.Collection;

/**
 * Generated message built through ProtoBuilderWrapper. Each optional field has its bit in
 * bitField; the repeated fields start as the shared immutable empty list and are copied before the
 * first write.
 */
public final class ProtoMessage extends GeneratedMessageBase {
    /** Field number of the id field. */
    public static final int FIELD_NUMBER = 10;
    /**
     * Registered in the static block so the runtime can find it by class; the string clearers copy
     * their defaults from it.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    /**
     * The bits are 1 startTime, 2 endTime, 4 count, 8 priority, 16 level, 32 enabled, 64 source,
     * 128 owner, 256 description, 512 id, 1024 title and 2048 nestedMessage.
     */
    private int bitField;
    private long startTime;
    private long endTime;
    private int count;
    private int priority;
    private int level;
    private boolean enabled;
    private String source = "";
    private String owner = "";
    private String description = "";
    private String id = "";
    private String title = "";
    private String summary = "";
    private String label = "";
    private PlayerStateProto nestedMessage;
    private RandomAccessList history = ArrayObjectList.EMPTY_LIST;
    private RandomAccessList entries = ArrayObjectList.EMPTY_LIST;
    private RandomAccessList tags = ArrayObjectList.EMPTY_LIST;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private static RandomAccessList mutable(RandomAccessList list) {
        // A list already flagged mutable is kept; otherwise growList's result takes its place
        // before any write.
        return ((MutabilityAwareList) list).mutable ? list : GeneratedMessageBase.growList(list);
    }

    private static RandomAccessList replaced(Collection values) {
        RandomAccessList list = GeneratedMessageBase.growList(ArrayObjectList.EMPTY_LIST);
        for (Object value : values) {
            // getClass throws NullPointerException on a null element, and the setter assigns only
            // after replaced returns, so a null in values leaves the message's list unchanged.
            value.getClass();
            list.add(value);
        }
        return list;
    }

    public static void setStartTime(ProtoMessage message, long value) {
        message.bitField |= 1;
        message.startTime = value;
    }

    public static void clearStartTime(ProtoMessage message) {
        // -2 is the complement of 1, so only bit 1 is cleared: for example, 0b111 & -2 gives
        // 0b110.
        message.bitField &= -2;
        message.startTime = 0L;
    }

    public static void setEndTime(ProtoMessage message, long value) {
        message.bitField |= 2;
        message.endTime = value;
    }

    public static void clearEndTime(ProtoMessage message) {
        // Each clearer's mask is the complement of its setter's bit: -3 is the complement of 2, -5
        // of 4, and so on.
        message.bitField &= -3;
        message.endTime = 0L;
    }

    public static void setCount(ProtoMessage message, int value) {
        message.bitField |= 4;
        message.count = value;
    }

    public static void clearCount(ProtoMessage message) {
        message.bitField &= -5;
        message.count = 0;
    }

    public static void setPriority(ProtoMessage message, int value) {
        message.bitField |= 8;
        message.priority = value;
    }

    public static void clearPriority(ProtoMessage message) {
        message.bitField &= -9;
        message.priority = 0;
    }

    public static void setLevel(ProtoMessage message, int value) {
        message.bitField |= 16;
        message.level = value;
    }

    public static void clearLevel(ProtoMessage message) {
        message.bitField &= -17;
        message.level = 0;
    }

    public static void setEnabled(ProtoMessage message, boolean value) {
        message.bitField |= 32;
        message.enabled = value;
    }

    public static void clearEnabled(ProtoMessage message) {
        message.bitField &= -33;
        message.enabled = false;
    }

    public static void setSource(ProtoMessage message, String value) {
        // A null value throws here, before bitField changes, so a failed call leaves the message
        // as it was.
        value.getClass();
        message.bitField |= 64;
        message.source = value;
    }

    public static void clearSource(ProtoMessage message) {
        message.bitField &= -65;
        // Restores the default instance's value, which is the empty string.
        message.source = DEFAULT_INSTANCE.source;
    }

    public static void setOwner(ProtoMessage message, String value) {
        value.getClass();
        message.bitField |= 128;
        message.owner = value;
    }

    public static void clearOwner(ProtoMessage message) {
        message.bitField &= -129;
        message.owner = DEFAULT_INSTANCE.owner;
    }

    public static void setDescription(ProtoMessage message, String value) {
        value.getClass();
        message.bitField |= 256;
        message.description = value;
    }

    public static void clearDescription(ProtoMessage message) {
        message.bitField &= -257;
        message.description = DEFAULT_INSTANCE.description;
    }

    public static void setId(ProtoMessage message, String value) {
        value.getClass();
        message.bitField |= 512;
        message.id = value;
    }

    public static void setTitle(ProtoMessage message, String value) {
        value.getClass();
        message.bitField |= 1024;
        message.title = value;
    }

    public static void clearTitle(ProtoMessage message) {
        message.bitField &= -1025;
        message.title = DEFAULT_INSTANCE.title;
    }

    public static void setNestedMessage(ProtoMessage message, PlayerStateProto value) {
        value.getClass();
        // Here the value is stored before the bit is set, unlike the scalar setters; both steps
        // follow the null check.
        message.nestedMessage = value;
        message.bitField |= 2048;
    }

    public static void setHistory(ProtoMessage message, Collection values) {
        // The list setters leave bitField alone, since repeated fields have no presence bit.
        message.history = replaced(values);
    }

    public static void setItemAt(ProtoMessage message, int index, PlayerStateProto value) {
        value.getClass();
        // This runs before set, so a shared immutable list such as EMPTY_LIST is replaced by a
        // writable one first.
        message.history = mutable(message.history);
        message.history.set(index, value);
    }

    public static void setEntries(ProtoMessage message, Collection values) {
        message.entries = replaced(values);
    }

    public static void setNestedMessageAt(ProtoMessage message, int index, ProtoNested value) {
        value.getClass();
        message.entries = mutable(message.entries);
        message.entries.set(index, value);
    }

    public static void setTags(ProtoMessage message, Collection values) {
        message.tags = replaced(values);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Shifted by one, the request codes map as follows: 1 gives the byte 1, 3 the schema info,
        // 4 a fresh instance, 5 a builder and 6 the default instance; 2 and any other code give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                // The Class entries name the message types of the fields that hold messages,
                // PlayerStateProto and ProtoNested.
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                        PlayerStateProto.class, "", ProtoNested.class, ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                // Each request makes a new, separate instance rather than sharing the default.
                return new ProtoMessage();
            case 4:
                return new ProtoBuilderWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getLabel() {
        return this.label;
    }
}
