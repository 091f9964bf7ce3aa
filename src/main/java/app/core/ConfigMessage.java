/*
 * Generated message holding a name, a nested Buffer3 config and several flags, with a shared
 * default instance that the static block registers with GeneratedMessageBase. dynamicMethod is the
 * base class's dispatch hook for creating instances, builders and schema info. Whether name and
 * config are set is tracked by bits in bitField0_.
 */
package app.core;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Bit 0x2 marks name as set; bit 0x20 marks config as set.
     */
    private int bitField0_;
    private Buffer3 config_;
    private boolean locked_;
    private String name_;
    private boolean showInfo_;
    private boolean autoplay_;
    private int version_;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage() {
        name_ = "";
    }

    /**
     * Sets the presence bit together with the value so hasName turns true.
     */
    public static void setName(final ConfigMessage configMessage, final String name) {
        configMessage.bitField0_ |= 0x2;
        configMessage.name_ = name;
    }

    public static TextSink newBuilder3() {
        return (TextSink) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // The selector n is 1-based. n=1 returns byte 1, n=3 schema info, n=4 a new instance, n=5
        // a builder over the default and n=6 the default instance; n=2 and any other value return
        // null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ConfigMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TextSink(ConfigMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage();
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final int getVersion() {
        return version_;
    }

    public final Buffer3 getConfig() {
        final Buffer3 m = config_;
        // An unset config reads as Buffer3's default instance rather than null.
        if (m == null) {
            return Buffer3.getDefaultInstance();
        }
        return m;
    }

    public final String getName() {
        return name_;
    }

    public final boolean isShowInfo() {
        return showInfo_;
    }

    public final boolean isAutoplay() {
        return autoplay_;
    }

    public final boolean isLocked() {
        return locked_;
    }

    public final boolean hasName() {
        return (bitField0_ & 0x2) != 0x0;
    }

    public final boolean hasConfig() {
        return (bitField0_ & 0x20) != 0x0;
    }
}
