/*
 * Process-wide service locator that getInstance creates once from the application context. The
 * constructor wires a graph of providers around a ProviderAdapter, building each provider before
 * those that take it. It ends with componentProvider, which takes the relay, the player component
 * provider and the factory provider.
 */
package app.core;

import android.app.Application;
import android.content.Context;

public final class ServiceLocator {
    public static ServiceLocator instance;
    public final ServiceLocator self = this;

    public final ProviderAdapter adapter;
    public final Provider3 componentProvider;
    public final Provider3 factoryProvider;
    public final Provider3 lazyProvider;
    public final Provider3 relayProvider;
    public final ScopeProvider scopeProvider;
    public final Provider3 typedProvider;

    public ServiceLocator(Application application) {
        if (application != null) {
            // Most providers below are built from this adapter, so it is created first.
            this.adapter = new ProviderAdapter(application);
            // relayProvider is passed to serviceProvider, scopeProvider, providerBundle,
            // playerComponentProvider and componentProvider, so it must exist before all of them.
            this.relayProvider = ProviderFactory2.singletonOf(new PlaybackEventRelay(
                    19,
                    this.adapter
            ));
            this.lazyProvider = ProviderFactory2.singletonOf(LazyFactory2.DEFAULT);
            this.factoryProvider = ProviderFactory2.singletonOf(new SingletonFactory(
                    20,
                    new PlaybackEventRelay(18, this),
                    SystemUtils.DEFAULT_TIMEOUT_HOLDER
            ));
            ServiceProvider serviceProvider = new ServiceProvider(
                    this.adapter,
                    new AdvertisingIdProviderFactory(this.adapter),
                    this.relayProvider
            );
            this.typedProvider = ProviderFactory2.singletonOf(new TypedDelegate(
                    20,
                    this.adapter
            ));
            this.scopeProvider = new ScopeProvider(this.adapter, this.relayProvider);
            ProviderBundle providerBundle = new ProviderBundle(
                    this.typedProvider,
                    this.scopeProvider,
                    this.relayProvider
            );
            PlayerComponentProvider playerComponentProvider = new PlayerComponentProvider(
                    this.adapter,
                    this.lazyProvider,
                    this.relayProvider,
                    this.factoryProvider,
                    serviceProvider,
                    providerBundle,
                    this.typedProvider
            );
            this.componentProvider = ProviderFactory2.singletonOf(new CompositeFactory(
                    20,
                    this.relayProvider,
                    playerComponentProvider,
                    this.factoryProvider
            ));
        } else {
            // A null application stops construction here with this message.
            throw new NullPointerException("instance cannot be null");
        }
    }

    public static ServiceLocator getInstance(Context context) {
        ServiceLocator serviceLocator;
        // Locking the class makes concurrent first calls share one instance; later calls ignore
        // their context.
        synchronized (ServiceLocator.class) {
            if (instance == null) {
                // The context's application context must be an Application, or this cast fails.
                instance = new ServiceLocator((Application) context.getApplicationContext());
            }
            serviceLocator = instance;
        }
        return serviceLocator;
    }
}
