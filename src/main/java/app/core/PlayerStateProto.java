/*
 * Defines a player-state message whose fields are set and cleared through static helpers, with zze
 * as a presence bitmask: 1 for zzf, 2 for zzg, 4 for zzh, 8 for zzi and 32 for zzk. Each setter
 * stores its value and sets its bit, each clear resets the value and drops the bit, and the has
 * methods test the bits. Builders come from the registered default instance.
 */
package app.core;

public final class PlayerStateProto extends GeneratedMessageBase {
    private static final PlayerStateProto DEFAULT_INSTANCE = new PlayerStateProto();

    // Field names are part of the message schema and are resolved by name.
    private int zze;
    // start time in ms
    private long zzf;
    // duration in ms
    private long zzi;
    private float zzj;
    // ratio
    private double zzk;
    // name
    private String zzg = "";
    // label
    private String zzh = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(PlayerStateProto.class, DEFAULT_INSTANCE);
    }

    public static PlayerStateBuilder newBuilder() {
        return (PlayerStateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Operates on the message passed in, not on an instance of its own, and ORs in only bit 1,
     * leaving the other presence bits as they were.
     */
    public static void setStartTimeMs(PlayerStateProto proto, long j) {
        proto.zze |= 1;
        proto.zzf = j;
    }

    public static void setName(PlayerStateProto proto, String str) {
        // str.getClass() throws NullPointerException on a null name before any field or bit
        // changes.
        str.getClass();
        proto.zze |= 2;
        proto.zzg = str;
    }

    public static void setLabel(PlayerStateProto proto, String str) {
        str.getClass();
        proto.zze |= 4;
        proto.zzh = str;
    }

    public static void clearLabel(PlayerStateProto proto) {
        // -5 is ~4, so only the label bit is cleared; for example, zze of 7 becomes 3. The label
        // reverts to the default instance's value.
        proto.zze &= -5;
        proto.zzh = DEFAULT_INSTANCE.zzh;
    }

    public static void setDurationMs(PlayerStateProto proto, long j) {
        proto.zze |= 8;
        proto.zzi = j;
    }

    public static void clearDurationMs(PlayerStateProto proto) {
        // -9 is ~8: zze of 15 becomes 7, and the duration goes back to 0.
        proto.zze &= -9;
        proto.zzi = 0;
    }

    public static void setRatio(PlayerStateProto proto, double d) {
        proto.zze |= 32;
        proto.zzk = d;
    }

    public static void clearRatio(PlayerStateProto proto) {
        // -33 is ~32, so only the ratio bit is dropped and the ratio returns to 0.0.
        proto.zze &= -33;
        proto.zzk = 0.0d;
    }

    /**
     * Presence is read from the bitmask, so a duration explicitly set to 0 still reports true,
     * while after clearDurationMs it reports false.
     */
    public final boolean hasDurationMs() {
        return (this.zze & 8) != 0;
    }

    public final boolean hasStartTimeMs() {
        return (this.zze & 1) != 0;
    }

    public final boolean hasLabel() {
        return (this.zze & 4) != 0;
    }

    /**
     * After the minus one, 1 gives the byte 1, 3 the message info over the default instance, 4 a
     * new message, 5 a PlayerStateBuilder seeded with the default instance and 6 the default
     * itself. Anything else gives null.
     */
    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new PlayerStateProto();
            case 4:
                return new PlayerStateBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Getters return the stored value whether or not its bit is set. Pair them with the has
     * methods when an unset field must be told apart from a zero.
     */
    public final double getRatio() {
        return this.zzk;
    }

    public final long getDurationMs() {
        return this.zzi;
    }

    public final long getStartTimeMs() {
        return this.zzf;
    }

    public final String getName() {
        return this.zzg;
    }

    public final String getLabel() {
        return this.zzh;
    }

    public final boolean hasRatio() {
        return (this.zze & 32) != 0;
    }
}
