package app.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * The settings that a ConfigBuilder holds when it is built.
 */
public final class Config {
    public final boolean useCache;
    public final ImmutableList policy;
    public final ImmutableMap clock;

    public Config(ConfigBuilder builder) {
        this.useCache = builder.useCache;
        this.policy = builder.policy;
        this.clock = builder.clock;
    }
}
