package app.core;

/**
 * What the application learns about the device at start-up, for the web pages' bridge.
 */
public final class DeviceConstants {
    public static String language;
    public static String country;
    public static String region;
    public static String udid;
    /** Set when web pages may report analytics events. */
    public static Object reporter;

    private DeviceConstants() {
    }
}
