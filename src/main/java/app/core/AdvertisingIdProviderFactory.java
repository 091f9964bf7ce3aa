package app.core;

import android.content.Context;

/**
 * Makes the advertising id reader for the application that the adapter holds.
 */
public final class AdvertisingIdProviderFactory implements Provider3 {
    public final ProviderAdapter adapter;

    public AdvertisingIdProviderFactory(ProviderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final AdvertisingIdProvider get() {
        return new AdvertisingIdProvider((Context) this.adapter.getHolder());
    }
}
