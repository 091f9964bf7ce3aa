/*
 * Generated message type with one shared default instance, registered at class load, which both
 * dynamicMethod and getDefaultInstance hand out.
 */
package app.core;

/** The settings entry message that ClientSettingsProto holds. */
public final class SettingsEntryProto extends GeneratedMessageBase {
    private static final SettingsEntryProto DEFAULT_INSTANCE = new SettingsEntryProto();

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsEntryProto.class, DEFAULT_INSTANCE);
    }

    public static SettingsEntryProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatch shifts i down by one: dynamicMethod(3) hits case 2 and returns the message
        // info, an i of 2 falls to default, and any i outside 1 to 6 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsEntryProto();
            case 4:
                return new ProtoFactory(7, null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
