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
    public ServiceLocator parent;
    public Object contextProvider;
    public Object instanceProvider;
    public DelegateHolder delegateHolder;
    public AppDependenciesProvider dependenciesProvider;
    public Object componentWrapper;

    /** The consent form loader that the holder's provider builds. */
    public final ConsentFormLoader createLoader() {
        return (ConsentFormLoader) this.delegateHolder.delegate.get();
    }
}
