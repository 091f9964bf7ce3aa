/*
 * Builds a new ConsentRequestInfo on each get call from the application, the advertising ID
 * provider and the stored-info provider, each pulled fresh from its injected source.
 */
package app.core;

import android.app.Application;

public final class ServiceProvider implements ValueProvider2 {
    public final Provider3 appProvider;
    public final Provider3 configProvider;
    public final Provider3 advertisingIdSource;

    public ServiceProvider(ProviderAdapter providerAdapter, AdvertisingIdProviderFactory advertisingIdProviderFactory, Provider3 provider3) {
        this.appProvider = providerAdapter;
        // The factory is stored as a plain provider and cast back in get, and the third argument
        // fills configProvider.
        this.advertisingIdSource = advertisingIdProviderFactory;
        this.configProvider = provider3;
    }

    @Override
    public final ConsentRequestInfo get() {
        Application application = (Application) this.appProvider.get();
        AdvertisingIdProvider advertisingIdProvider = ((AdvertisingIdProviderFactory) this.advertisingIdSource).get();
        StoredInfoProvider storedInfoProvider = (StoredInfoProvider) this.configProvider.get();
        return new ConsentRequestInfo(application, advertisingIdProvider, storedInfoProvider);
    }
}
