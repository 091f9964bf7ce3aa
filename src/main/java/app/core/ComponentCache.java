package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Method;

/**
 * The measurement config: each flag's value for an app id, and whether this is the app's main
 * process. Values come from the source; no config server is reachable, so the source holds none
 * and every flag reads its default.
 */
public final class ComponentCache {
    /** Stored config values by app id and key. */
    public interface Source {
        String get(String appId, String key);
    }

    public final MeasurementComponent owner;
    public Source source = (appId, key) -> null;
    public Boolean reportEnabled;
    public Boolean isMainProcess;

    public ComponentCache(MeasurementComponent owner) {
        this.owner = owner;
    }

    public final Object getValue(String appId, ConfigFlag flag) {
        return flag.resolve(appId == null ? null : source.get(appId, flag.key));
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

    /**
     * A boolean from the app's manifest meta-data; null when it is not set or cannot be read.
     */
    public final Boolean getBooleanSetting(String key) {
        try {
            ApplicationInfo info = owner.context.getPackageManager().getApplicationInfo(owner.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            return metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            owner.logger.error.log(e, "Failed to load metadata: Package name not found");
            return null;
        }
    }

    /** Measurement runs on the service side only inside Google Play services itself. */
    public final boolean isServiceSide() {
        return "com.google.android.gms".equals(owner.context.getPackageName());
    }

    /** Whether the manifest asks for collection to start deferred. */
    public final boolean isDeferredCollectionDefault() {
        return Boolean.TRUE.equals(getBooleanSetting("google_analytics_deferred_collection"));
    }
}
