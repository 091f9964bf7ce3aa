/*
 * Immutable set of three boolean flags read from a FeatureFlagsBuilder and compared by value;
 * DEFAULT holds whatever an untouched builder produces.
 */
package app.core;

public final class FeatureFlags {
    public final static FeatureFlags DEFAULT = new FeatureFlagsBuilder().build();

    public final boolean enableCache;
    public final boolean enableLogging;
    public final boolean enableStrict;

    public FeatureFlags(FeatureFlagsBuilder builder) {
        enableCache = builder.enableCache;
        enableLogging = builder.enableLogging;
        enableStrict = builder.enableStrict;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        FeatureFlags that = (FeatureFlags) other;
        return enableCache == that.enableCache
                && enableLogging == that.enableLogging
                && enableStrict == that.enableStrict;
    }

    @Override public int hashCode() {
        int result = 0;
        // Packs the flags as three bits with cache highest, so each of the eight combinations gets
        // its own hash: cache and strict true, logging false gives binary 101, which is 5.
        result = (result << 1) + (enableCache ? 1 : 0);
        result = (result << 1) + (enableLogging ? 1 : 0);
        result = (result << 1) + (enableStrict ? 1 : 0);
        return result;
    }
}
