/*
 * Holds one immutable boolean. The two-argument constructor also requires a non-null
 * Configuration, throwing through Intrinsics when it is null, but it does not store the
 * Configuration.
 */
package app.core;

import android.content.res.Configuration;


public final class ConfigState {
    public final boolean enabled;

    public ConfigState(boolean enabled) {
        this.enabled = enabled;
    }

    public ConfigState(boolean enabled, Configuration configuration) {
        this(enabled);
        if (configuration == null) {
            Intrinsics.throwParameterIsNullNPE("newConfig");
            throw null;
        }
    }
}
