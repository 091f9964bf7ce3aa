package app.core;

import java.lang.reflect.Method;

/**
 * The measurement config: each flag's value for an app id, and whether this is the app's main
 * process. No config server is reachable, so every flag reads its default.
 */
public final class ComponentCache {
    public final MeasurementComponent owner;
    public Boolean reportEnabled;
    public Boolean isMainProcess;

    public ComponentCache(MeasurementComponent owner) {
        this.owner = owner;
    }

    public final Object getValue(String appId, ConfigFlag flag) {
        return flag.resolve(null);
    }

    public final long getLong(String appId, ConfigFlag flag) {
        return ((Number) getValue(appId, flag)).longValue();
    }

    public final int getInt(String appId, ConfigFlag flag) {
        return ((Number) getValue(appId, flag)).intValue();
    }

    public final double getDouble(String appId, ConfigFlag flag) {
        return ((Number) getValue(appId, flag)).doubleValue();
    }

    public final boolean getBoolean(String appId, ConfigFlag flag) {
        return Boolean.TRUE.equals(getValue(appId, flag));
    }

    public final boolean isEnabled(String appId, ConfigFlag flag) {
        return getBoolean(appId, flag);
    }

    public final boolean isReportEnabled() {
        return reportEnabled == null || reportEnabled;
    }

    public final long getVersion() {
        return 61000L;
    }

    /**
     * Reads an Android system property; "" when it is unset or cannot be read.
     */
    public final String getSystemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (ReflectiveOperationException e) {
            owner.logger.error.log(e, "Could not read the system property");
            return "";
        }
    }
}
