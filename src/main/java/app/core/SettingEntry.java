package app.core;

/**
 * Entry message of SettingsMessage's repeated entries list; no code reads its fields, so parsed
 * data stays in its unknown fields.
 */
public final class SettingEntry extends GeneratedMessageBase {
    private static final SettingEntry DEFAULT_INSTANCE = new SettingEntry();

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0001\u0000", new Object[0]);
            case 3:
                return new SettingEntry();
            case 4:
                return new GeneratedMessageBuilder(DEFAULT_INSTANCE) {
                };
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
