/*
 * Hands out the module's context, read afresh on each getValue call, and fails fast when that
 * context is null.
 */
package app.core;

import android.content.Context;

/** Provides the context that its module holds. */
public final class ContextFactory implements ValueProvider6 {
    public final AppContextFactory module;

    public ContextFactory(AppContextFactory module) {
        this.module = module;
    }

    @Override
    public Object getValue() {
        // Read at call time, not in the constructor.
        Context context = module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
