/*
 * Reads the platform SDK level by reflection once, at class load. SDK_INT stays null if the lookup
 * throws, yields a non-Integer, or is not positive.
 */
package app.core;

public abstract class AndroidVersion {
    public static final Integer SDK_INT;

    static {
        Integer num;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable unused) {
            num = null;
        }
        SDK_INT = (num == null || num.intValue() <= 0) ? null : num;
    }
}
