/*
 * Singleton Provider3 that builds its supplier chain once in the constructor and, on each get(),
 * returns what that chain supplies cast to PlaybackMarker.
 */
package app.core;

public final class ProviderHolder implements Provider3 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Supplier3 provider;

    public ProviderHolder() {
        this.provider = AppUtils3.wrapLite(new InstanceSupplier(new ProviderSource()));
    }

    @Override // app.core.Provider3
    public final Object get() {
        return (PlaybackMarker) provider.get();
    }
}
