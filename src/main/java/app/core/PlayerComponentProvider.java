/*
 * Builds a new ConsentClient on each get, from seven injected providers plus the shared main
 * Handler and CallbackExecutor in DefaultsHolder. Every call asks each provider once, so any reuse
 * of instances depends on the providers themselves.
 */
package app.core;

import android.app.Application;
import android.os.Handler;

public final class PlayerComponentProvider implements ValueProvider2 {

    public final Provider3 applicationProvider;
    public final Provider3 settingsProvider;
    public final Provider3 repositoryProvider;
    public final Provider3 cacheProvider;
    public final Provider3 executorProvider;
    public final Provider3 dispatcherProvider;
    public final Provider3 workerProvider;

    /**
     * The fifth and sixth arguments are typed ServiceProvider and ProviderBundle, and get relies
     * on that when it casts them back.
     */
    public PlayerComponentProvider(ProviderAdapter provider, Provider3 provider2, Provider3 provider3, Provider3 provider4, ServiceProvider serviceProvider, ProviderBundle providerBundle, Provider3 provider6) {
        this.applicationProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
        this.cacheProvider = provider4;
        this.executorProvider = serviceProvider;
        this.dispatcherProvider = providerBundle;
        this.workerProvider = provider6;
    }

    @Override
    public final ConsentClient get() {
        Application application = (Application) this.applicationProvider.get();
        // settingsProvider yields an EmptyHolder2, which the client receives as its second
        // argument.
        EmptyHolder2 serviceType = (EmptyHolder2) this.settingsProvider.get();
        Handler mainHandler = DefaultsHolder.mainHandler;
        // The shared handler and executor must already be set. A null one fails here, before the
        // remaining providers are asked.
        SystemUtils.requireNonNullProvides(mainHandler);
        CallbackExecutor executor = DefaultsHolder.executor;
        SystemUtils.requireNonNullProvides(executor);
        StoredInfoProvider policy = (StoredInfoProvider) this.repositoryProvider.get();
        ConsentController mediaConnector = (ConsentController) this.cacheProvider.get();
        ConsentRequestInfo asyncInitializer = ((ServiceProvider) this.executorProvider).get();
        ConsentRequestHandler requestHandler = ((ProviderBundle) this.dispatcherProvider).get();
        Object workerFactory = this.workerProvider.get();
        // Each value is passed to the ConsentClient constructor in the order it was fetched.
        return new ConsentClient(application, serviceType, mainHandler, executor, policy, mediaConnector, asyncInitializer, requestHandler, workerFactory);
    }
}
