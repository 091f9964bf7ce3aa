package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Reaches FragmentStateAdapter.addViewToContainer, which the library keeps package-private.
 */
public final class FragmentStateAdapterAccess {
    private FragmentStateAdapterAccess() {
    }

    public static void addViewToContainer(FragmentStateAdapter adapter, View view, FrameLayout container) {
        adapter.addViewToContainer(view, container);
    }

    /** Ends the adapter's grace period and drops the fragments it no longer shows. */
    public static void endGracePeriod(FragmentStateAdapter adapter) {
        adapter.mIsInGracePeriod = false;
        adapter.gcFragments();
    }

    /** Runs the page-change step of an adapter's max-lifecycle enforcer. */
    public static void updateFragmentMaxLifecycle(Object enforcer, boolean dataSetChanged) {
        ((FragmentStateAdapter.FragmentMaxLifecycleEnforcer) enforcer).updateFragmentMaxLifecycle(dataSetChanged);
    }
}
