package app.core;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int zze;
    private String zzf = "";
    private String zzg = "";

    static {
        ConfigMessage2 dVar = new ConfigMessage2();
        DEFAULT_INSTANCE = dVar;
        registerDefaultInstance(ConfigMessage2.class, dVar);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 == 4) {
                    return new ProtoFactory(3, 0);
                }
                if (i2 != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new ConfigMessage2();
        }
        Object[] objArr = {"", "", ""};
        ConfigMessage2 dVar = DEFAULT_INSTANCE;
        return new RawMessageInfo(dVar, "", objArr);
    }
}
