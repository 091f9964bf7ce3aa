package app.core;

/**
 * The values that a ConfigBuilder3 held when it was built.
 */
public final class BuiltConfig {
    public final TaggedHolder pool;
    public final ConfigPolicy policy;
    public final RetryConfig executor;
    public final boolean verbose;
    public final boolean tracing;

    public BuiltConfig(ConfigBuilder3 builder) {
        this.pool = builder.pool;
        this.policy = builder.policy;
        this.executor = builder.executor;
        this.verbose = builder.verbose;
        this.tracing = builder.tracing;
    }
}
