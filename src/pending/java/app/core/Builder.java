package app.core;

/** The component that ComponentHub.buildComponent wires: its providers, in dependency order. */
public final class Builder {
    public Builder self;
    public Object moduleProvider;
    public Object baseProvider;
    public Object delegateProvider;
    public Object serviceProvider;
    public ValueProvider6 holderProvider;
    public ValueProvider6 holderServiceProvider;
}
