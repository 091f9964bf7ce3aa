/*
 * Keeps one lazily made shared FragmentMonitor, and builds a message about a fragment's visibility
 * change.
 */
package app.core;

import androidx.fragment.app.Fragment;

/**
 * Follows fragment lifecycle steps for the debug log, as ActivityLifecycleTracker does for
 * activities.
 */
public final class FragmentMonitor {
    public static FragmentMonitor instance;

    /**
     * The instance is created under the class lock, so concurrent first calls make only one and
     * all get the same instance.
     */
    public static FragmentMonitor getInstance() {
        synchronized (FragmentMonitor.class) {
            if (instance == null) {
                instance = new FragmentMonitor();
            }
        }
        return instance;
    }

    public static void onVisibilityChanged(Fragment fragment, boolean visible) {
        // The message holds the fragment's class name and the visible flag, e.g. "visible = true".
        StringBuilder sb = new StringBuilder("onFragmentVisibilityChanged(), fragment = ");
        sb.append(fragment.getClass().getName());
        sb.append(" visible = ");
        sb.append(visible);
    }
}
