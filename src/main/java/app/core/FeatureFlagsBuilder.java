package app.core;

/**
 * Builder of FeatureFlags for audio offload: enableCache is "format supported", enableLogging
 * "gapless supported" and enableStrict "speed change supported".
 */
public final class FeatureFlagsBuilder {
    public boolean enableCache;
    public boolean enableLogging;
    public boolean enableStrict;

    public final FeatureFlagsBuilder setFormatSupported() {
        this.enableCache = true;
        return this;
    }

    public final FeatureFlagsBuilder setSpeedChangeSupported(boolean supported) {
        this.enableStrict = supported;
        return this;
    }

    /** Gapless or speed-change support without format support is a contradiction. */
    public final FeatureFlags build() {
        if (!this.enableCache && (this.enableLogging || this.enableStrict)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new FeatureFlags(this);
    }
}
