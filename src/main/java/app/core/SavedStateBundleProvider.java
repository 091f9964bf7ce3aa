/*
 * Supplies the saved-state Bundle for the SavedStateHandles of a ViewModel owner. performRestore
 * merges state consumed from the SavedStateRegistry into restoredState once. toBundle then writes
 * that restored state plus each handle's current state into one Bundle. It also clears the
 * restored flag, so the next performRestore reads the registry again. The view model holding the
 * handles is created lazily from the owner on first use.
 */
package app.core;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import java.util.Map;
import java.util.Set;

public final class SavedStateBundleProvider implements BundleProvider
{
    public final SavedStateRegistry registry;
    public final SynchronizedLazy viewModelHandles;
    public boolean restored;
    public Bundle restoredState;

    public SavedStateBundleProvider(final SavedStateRegistry registry, final androidx.lifecycle.ViewModelStoreOwner owner) {
        this.registry = registry;
        this.viewModelHandles = LazyFactory2.lazyOf(new MultiTaskCallable(0, owner));
    }

    @Override
    public final Bundle toBundle() {
        final Bundle bundle = new Bundle();
        final Bundle restoredState = this.restoredState;
        if (restoredState != null) {
            bundle.putAll(restoredState);
        }
        for (final Map.Entry entry : (Set<Map.Entry>)((HandlesViewModel)this.viewModelHandles.getValue()).handles.entrySet()) {
            final String s = (String)entry.getKey();
            final Bundle state = ((SavedStateHandle)entry.getValue()).savedStateProvider().saveState();
            // A handle whose saved state equals Bundle.EMPTY is left out. A non-empty state
            // overwrites any restored entry under the same key, because it is put after putAll.
            if (!RuntimeChecks.areEqual(state, Bundle.EMPTY)) {
                bundle.putBundle(s, state);
            }
        }
        this.restored = false;
        return bundle;
    }
    
    public final void performRestore() {
        if (!this.restored) {
            // The registry hands out restored state for a key only once, so the result is merged
            // with any state restored earlier rather than replacing it.
            final Bundle consumed = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            final Bundle restoredState = new Bundle();
            final Bundle restoredState2 = this.restoredState;
            if (restoredState2 != null) {
                restoredState.putAll(restoredState2);
            }
            if (consumed != null) {
                restoredState.putAll(consumed);
            }
            this.restoredState = restoredState;
            this.restored = true;
            // Forces creation of the handles view model.
            this.viewModelHandles.getValue();
        }
    }
}
