/*
 * Pairs a measurement config key with a default and registers itself in ConfigKeys.KEYS on
 * construction; resolve turns a stored value into the value that callers read.
 */
package app.core;

/**
 * One measurement config key with its default; a stored value, when there is one, is read as the
 * default's type.
 */
public final class ConfigFlag {
    public final String key;
    public final Object defaultValue;

    public ConfigFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        // Each construction appends to the shared list, so making the same flag twice lists it
        // twice.
        ConfigKeys.KEYS.add(this);
    }

    public final Object resolve(Object stored) {
        if (stored == null) {
            return defaultValue;
        }
        // Non-string values, and any value for a String flag, pass through unchanged.
        if (!(stored instanceof String) || defaultValue instanceof String) {
            return stored;
        }
        String text = (String) stored;
        try {
            if (defaultValue instanceof Long) {
                return Long.valueOf(text);
            }
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(text);
            }
            if (defaultValue instanceof Double) {
                return Double.valueOf(text);
            }
            if (defaultValue instanceof Boolean) {
                return Boolean.valueOf(text);
            }
        } catch (NumberFormatException e) {
            // For example, "abc" for a Long flag falls back to the default.
            return defaultValue;
        }
        return stored;
    }
}
