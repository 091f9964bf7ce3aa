/*
 * Collects settings for a BuiltConfig, starting from the DEFAULT policy and the shared default
 * executor. build() supplies an empty TaggedHolder when no pool was set, so BuiltConfig never
 * receives a null pool from this builder.
 */
package app.core;

public final class ConfigBuilder3
{
    public TaggedHolder pool;
    public ConfigPolicy policy;
    public final RetryConfig executor;
    public boolean verbose;
    public boolean tracing;
    
    public ConfigBuilder3() {
        this.policy = ConfigPolicy.DEFAULT;
        this.executor = ConfigDefaults2.defaults;
    }
    
    public final BuiltConfig build() {
        if (this.pool == null) {
            this.pool = new TaggedHolder(new HolderEntry[0]);
        }
        return new BuiltConfig(this);
    }

    public final void setPolicy(final ConfigPolicy policy) {
        this.policy = policy;
    }

    public final void disableTracing() {
        this.tracing = false;
    }

    public final void disableVerbose() {
        this.verbose = false;
    }
}
