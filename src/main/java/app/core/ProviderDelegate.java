/*
 * Serves every SelectionRepository call from one of two repositories that resolveDelegate chooses
 * again on each call. Nothing is cached, so a change in what primaryProvider yields switches the
 * target between calls. For example, observeChanges and a later applyState can reach different
 * repositories.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class ProviderDelegate implements SelectionRepository {
    public final ProviderHandle defaultProvider;
    public final ProviderHandle fallbackProvider;
    public final ProviderHandle primaryProvider;

    public ProviderDelegate(ProviderHandle defaultHandle, ProviderHandle fallbackHandle, ProviderHandle primaryHandle) {
        this.defaultProvider = defaultHandle;
        this.fallbackProvider = fallbackHandle;
        this.primaryProvider = primaryHandle;
    }

    // Uses the fallback repository whenever the primary provider yields a value.
    public final SelectionRepository resolveDelegate() {
        // Only null versus non-null matters here, and the primary value itself is discarded. The
        // chosen handle's result is cast, so a value that is not a SelectionRepository throws
        // ClassCastException.
        if (this.primaryProvider.get() != null) {
            return (SelectionRepository) this.fallbackProvider.get();
        }
        return (SelectionRepository) this.defaultProvider.get();
    }

    @Override
    public final Set getSelectedIds() {
        return resolveDelegate().getSelectedIds();
    }

    @Override
    public final Task observeChanges() {
        return resolveDelegate().observeChanges();
    }

    @Override
    public final void applyState(StateUpdate stateUpdate) {
        resolveDelegate().applyState(stateUpdate);
    }

    @Override
    public final Task loadItem(ItemRequest request) {
        return resolveDelegate().loadItem(request);
    }

    @Override
    public final Task loadItems(ArrayList arrayList) {
        return resolveDelegate().loadItems(arrayList);
    }
}
