package app.core;

/**
 * Hands a consent form loader the dependencies of its page, beside the handler that it runs on.
 */
public final class ComponentWrapper implements InstanceProvider {
    public final Provider3 handlerProvider;
    public final AppDependenciesProvider dependencies;

    public ComponentWrapper(Provider3 handlerProvider, AppDependenciesProvider dependencies) {
        this.handlerProvider = handlerProvider;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        return this.dependencies;
    }
}
