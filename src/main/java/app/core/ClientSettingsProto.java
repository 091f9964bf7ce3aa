/*
 * Defines a message with an int zze, a SettingsEntryProto zzh and two strings that start empty. A
 * shared default instance is registered with GeneratedMessageBase when the class loads, and
 * dynamicMethod answers the base class by number.
 */
package app.core;

public final class ClientSettingsProto extends GeneratedMessageBase {
    private static final ClientSettingsProto DEFAULT_INSTANCE = new ClientSettingsProto();
    // Field names are part of the message schema and are resolved by name.
    private int zze;
    private SettingsEntryProto zzh;
    private String zzf = "";
    private String zzg = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ClientSettingsProto.class, DEFAULT_INSTANCE);
    }

    public static ClientSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The argument is shifted down by one. 1 gives the byte 1, 3 the message info over
     * DEFAULT_INSTANCE, 4 a new message, 5 a ProtoFactory and 6 the shared default. 2 and any
     * other number give null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ClientSettingsProto();
            case 4:
                return new ProtoFactory(6, (Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
