/*
 * Supplies the Android Context held by an AppContextFactory as an injected value, through both
 * get() and getValue(), and refuses to hand out null.
 */
package app.core;

import android.content.Context;

public final class ContextProvider implements InstanceProvider, ValueProvider6, ValueProvider {
    public final AppContextFactory module;

    public ContextProvider(AppContextFactory appContextFactory) {
        this.module = appContextFactory;
    }

    @Override
    public final Object get() {
        AppContextFactory appContextFactory = this.module;
        Context context;
        // Both branches read the same field, so the factory's kind never changes which Context
        // comes back.
        switch (appContextFactory.kind) {
            case 3:
                context = appContextFactory.context;
                break;
            default:
                context = appContextFactory.context;
                break;
        }
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }

    @Override
    public final Object getValue() {
        // Delegating keeps both interfaces on the same null check.
        return get();
    }
}
