package app.core;

/**
 * What a consent form's page is built from: the application, its handler, the consent state, the
 * scope, the form loader (through its holder) and the stored consent info.
 */
public final class AppDependenciesProvider {
    public final ProviderAdapter applicationProvider;
    public final Provider3 handlerProvider;
    public final Provider3 dependencyProvider;
    public final Provider3 dependencyOptions;
    public final DelegateHolder loaderHolder;
    public final Provider3 storedInfoProvider;

    public AppDependenciesProvider(ProviderAdapter applicationProvider, Provider3 handlerProvider, Provider3 dependencyProvider, Provider3 dependencyOptions, DelegateHolder loaderHolder, Provider3 storedInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.handlerProvider = handlerProvider;
        this.dependencyProvider = dependencyProvider;
        this.dependencyOptions = dependencyOptions;
        this.loaderHolder = loaderHolder;
        this.storedInfoProvider = storedInfoProvider;
    }
}
