/*
 * Protobuf lite message with an int count and a long timestamp, each tracked by a presence bit in
 * zze. The static setters set the bit and the value together, and the has methods test those bits.
 * dynamicMethod answers the runtime's integer-coded requests for initialization state, schema
 * info, new instances, builders and the default instance.
 */
package app.core;

public final class ProgressMessage extends GeneratedMessageBase {
    private static final ProgressMessage DEFAULT_INSTANCE = new ProgressMessage();
    // Field names are resolved reflectively by the protobuf runtime.
    private int zze;
    private int zzf;
    private long zzg;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProgressMessage.class, DEFAULT_INSTANCE);
    }

    public static ProgressMessageBuilder newBuilder() {
        return (ProgressMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCount(ProgressMessage messagePush, int i) {
        // Bit 1 marks count as present and bit 2, set by setTimestamp, marks the timestamp, so
        // after both calls zze is 3.
        messagePush.zze |= 1;
        messagePush.zzf = i;
    }

    public static void setTimestamp(ProgressMessage messagePush, long j) {
        messagePush.zze |= 2;
        messagePush.zzg = j;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The code is shifted down by one, so code 1 returns the initialized byte, 3 the message
        // info, 4 a new message, 5 a builder and 6 the default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProgressMessage();
            case 4:
                return new ProgressMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Codes without a case, including 2, return null.
            default:
                return null;
        }
    }

    /**
     * Returns 0 when the count was never set; use hasCount to tell that apart from an explicit 0.
     */
    public final int getCount() {
        return this.zzf;
    }

    public final long getTimestamp() {
        return this.zzg;
    }

    public final boolean hasTimestamp() {
        return (this.zze & 2) != 0;
    }

    public final boolean hasCount() {
        return (this.zze & 1) != 0;
    }
}
