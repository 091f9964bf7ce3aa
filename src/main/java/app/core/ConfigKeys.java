/*
 * Declares the measurement config flags with their defaults. Each ConfigFlag constructor appends
 * itself to KEYS, so class initialization fills the list in field order. keys and ALL are the same
 * list under other names.
 */
package app.core;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

/**
 * The measurement config keys. Reading any field registers them all in KEYS.
 */
public final class ConfigKeys {
    /**
     * Declared before the flags, because static fields initialize in order and the flag
     * constructors append to this list. The synchronized wrapper guards each single add or read.
     */
    public static final List KEYS = Collections.synchronizedList(new ArrayList());
    public static final List keys = KEYS;
    public static final List ALL = KEYS;
    public static final ConfigProvider2 INSTANCE = ConfigProvider2.INSTANCE;

    /**
     * These ten flags put ten entries into KEYS during class initialization.
     */
    public static final ConfigFlag LONG_FLAG = new ConfigFlag("measurement.config.long_value", 0L);
    public static final ConfigFlag STRING_FLAG = new ConfigFlag("measurement.config.string_value", "");
    public static final ConfigFlag BOOLEAN_FLAG = new ConfigFlag("measurement.config.boolean_value", false);
    public static final ConfigFlag DOUBLE_FLAG = new ConfigFlag("measurement.config.double_value", 0.0d);
    public static final ConfigFlag INT_FLAG = new ConfigFlag("measurement.config.int_value", 0);
    public static final ConfigFlag RESET_STATE_ON_SESSION = new ConfigFlag("measurement.session.reset_state", false);
    public static final ConfigFlag INCLUDE_AIB = new ConfigFlag("measurement.session.include_aib", false);
    public static final ConfigFlag INCLUDE_REFERRER = new ConfigFlag("measurement.session.include_referrer", false);
    public static final ConfigFlag adIdCacheTime = new ConfigFlag("measurement.ad_id_cache_time", 10000L);
    public static final ConfigFlag remoteConfigRollouts = new ConfigFlag("measurement.remote_config_rollouts", false);
}
