/*
 * Supplies fixed defaults for a Config: caching enabled, an empty policy list and an empty clock
 * map; build hands the builder itself to the Config constructor.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class ConfigBuilder {
    public final boolean useCache;
    public final ImmutableList policy;
    public final ImmutableMap clock;

    public ConfigBuilder() {
        ImmutableMap clock = ImmutableMap.of();

        this.useCache = true;
        this.policy = ImmutableList.of();
        this.clock = clock;
    }

    public final Config build() {
        return new Config(this);
    }

}
