/*
 * Picks the random source once, at class load. ThreadLocalRandomProvider is used when
 * BuildInfo.sdkInt is null or at least 34, and LegacyRandom otherwise; for example, 33 gives
 * LegacyRandom.
 */
package app.core;

public abstract class SdkHolder {
    public static final SerializableHolder helper;
    public static final RandomBase platform;

    static {
        SerializableHolder serializableHolder = new SerializableHolder();
        helper = serializableHolder;
        platform = (BuildInfo.sdkInt == null || BuildInfo.sdkInt.intValue() >= 34) ? new ThreadLocalRandomProvider() : new LegacyRandom();
    }
}
