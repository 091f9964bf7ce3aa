package app.core;

import java.util.List;

/**
 * The measurement config keys, as ConfigKeys registers them.
 */
public final class MeasurementConfigKeys {
    public static final List keys = ConfigKeys.keys;
}
