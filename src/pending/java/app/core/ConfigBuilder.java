package app.core;

public final class ConfigBuilder {
    public final boolean useCache;
    public final o52 policy;
    public final s52 clock;

    /**
     * All fields are fixed here, so every built Config gets the same values.
     */
    public ConfigBuilder() {
        s52 clock = oa4.J;

        this.useCache = true;
        j52 defaultPolicy = o52.E;
        this.policy = ja4.H;
        this.clock = clock;
    }

    public final Config build() {
        return new Config(this);
    }

}
