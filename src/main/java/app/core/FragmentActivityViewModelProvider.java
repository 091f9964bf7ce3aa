/*
 * Supplies a fragment's host activity's view model scope lazily: kind 0 returns the activity's
 * ViewModelStore and any other kind returns its default ViewModelProvider factory. requireActivity
 * throws if the fragment is not attached when invoke runs.
 */
package app.core;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentActivityViewModelProvider(Fragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The activity is resolved on each invoke, not captured when this object is
                // created.
                ComponentActivity requireActivity = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(requireActivity, "requireActivity()");
                androidx.lifecycle.ViewModelStore viewModelStore = requireActivity.getViewModelStore();
                NullChecks.checkExpressionNotNull(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            default:
                ComponentActivity requireActivity2 = fragment.requireActivity();
                NullChecks.checkExpressionNotNull(requireActivity2, "requireActivity()");
                return requireActivity2.getDefaultViewModelProviderFactory();
        }
    }
}
