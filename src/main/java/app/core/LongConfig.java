/*
 * Builds a fixed set of measurement setting handles once, in the static initializer, from one
 * SettingsFactory bound to the URI that ConfigUri supplies. Each field is a FlagValue made from a
 * key name and a default, so it exists before any code can read it.
 */
package app.core;

import android.net.Uri;

/**
 * Long-valued measurement settings (and one string setting); each is read through its supplier.
 */
public final class LongConfig implements ConfigValues {
    public static final FlagValue flag;
    public static final FlagValue VALUE;
    public static final FlagValue FLAG;
    public static final FlagValue value;
    public static final FlagValue sharedValue;
    public static final FlagValue longFlag;
    public static final FlagValue timeoutValue;
    public static final FlagValue stringSetting;
    public static final FlagValue longSetting;
    public static final FlagValue maxBackgroundLogsPerRequest;

    static {
        // All ten handles share this one URI and factory; the two boolean arguments are passed as
        // they stand.
        Uri uri = ConfigUri.getUri();
        SettingsFactory factory = new SettingsFactory(uri, false, true);
        flag = factory.createLong(0L, "measurement.config.flag");
        VALUE = factory.createLong(0L, "measurement.config.value");
        // FLAG reads the sampling_rate key with a default of 100, the same default as the upload
        // limit below.
        FLAG = factory.createLong(100L, "measurement.config.sampling_rate");
        value = factory.createLong(0L, "measurement.config.server_time");
        sharedValue = factory.createLong(0L, "measurement.config.shared_value");
        // 86400000 is 24 × 3,600,000, so read as milliseconds this default is one day; 60000 on
        // the next line would be one minute.
        longFlag = factory.createLong(86400000L, "measurement.config.cache_duration");
        timeoutValue = factory.createLong(60000L, "measurement.config.timeout");
        // Unlike createLong, which takes the default first, createString takes the key first and
        // the default second.
        stringSetting = factory.createString("measurement.config.string_setting", "");
        longSetting = factory.createLong(0L, "measurement.config.long_setting");
        maxBackgroundLogsPerRequest = factory.createLong(100L, "measurement.upload.max_background_logs_per_request");
    }
}
