/*
 * Supplies a zero-argument function whose result depends on a fixed index, so one class serves
 * many lazy view-model lookups for a fragment. invoke() maps 0 to the fragment's own default
 * factory, 13 and 17 to the hosting activity's factory, 12 and 16 to the activity's
 * ViewModelStore, and every other index to the fragment itself.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Returns the fragment itself, or the view-model factory or store of the fragment or its activity,
// depending on the index.
public final class FragmentViewModelAccessor extends Lambda implements Function0 {
    public final int index;
    public final Fragment fragment;

    public FragmentViewModelAccessor(Fragment fragment, int index) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return switch (index) {
            case 0 -> getViewModelFactory();
            case 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> fragment;
            case 12 -> getViewModelStore();
            case 13 -> getViewModelFactory();
            case 14, 15 -> fragment;
            case 16 -> getViewModelStore();
            case 17 -> getViewModelFactory();
            default -> fragment;
        };
    }

    /**
     * Through invoke(), only indexes 0, 13 and 17 reach this method. Any index other than 0 takes
     * the activity's factory. requireActivity() throws IllegalStateException when the fragment is
     * not attached, so this must only be called while it is attached.
     */
    public final ViewModelProvider.Factory getViewModelFactory() {
        switch (index) {
            case 0: {
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 13: {
                final ComponentActivity activity = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
            default: {
                final ComponentActivity activity = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(activity, "requireActivity()");
                return activity.getDefaultViewModelProviderFactory();
            }
        }
    }

    /**
     * Both branches return the activity's ViewModelStore, so every index gives the same store.
     * This scopes the view models to the activity rather than to the fragment.
     */
    public final ViewModelStore getViewModelStore() {
        switch (index) {
            case 12: {
                final ComponentActivity activity = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(activity, "requireActivity()");
                final ViewModelStore viewModelStore = activity.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            default: {
                final ComponentActivity activity = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(activity, "requireActivity()");
                final ViewModelStore viewModelStore = activity.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
        }
    }
}
