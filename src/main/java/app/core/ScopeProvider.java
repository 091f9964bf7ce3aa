package app.core;

import android.app.Application;

/**
 * Gives the consent request's scope: the application with the consent info stored for it. Each
 * get reads both providers again.
 */
public final class ScopeProvider implements Provider3 {
    public final Provider3 applicationProvider;
    public final Provider3 storedInfoProvider;

    public ScopeProvider(Provider3 applicationProvider, Provider3 storedInfoProvider) {
        this.applicationProvider = applicationProvider;
        this.storedInfoProvider = storedInfoProvider;
    }

    @Override
    public final ConsentScope get() {
        return new ConsentScope((Application) this.applicationProvider.get(), (StoredInfoProvider) this.storedInfoProvider.get());
    }
}
