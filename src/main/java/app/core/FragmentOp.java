/*
 * Mutable record of one fragment operation: a command code, the fragment, four animation resources
 * and two lifecycle states. The two constructors differ only in argument order and the expanded
 * flag: (int, Fragment) sets it to true, (Fragment, int) to false. Both start both states at
 * RESUMED.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOp {

    public int command;

    public Fragment fragment;

    public boolean expanded;

    public Lifecycle.State maxState;

    public Lifecycle.State currentState;

    public int enterAnimation;

    public int exitAnimation;

    public int popEnterAnimation;

    public int popExitAnimation;

    public FragmentOp(int i, Fragment fragment) {
        this.command = i;
        this.fragment = fragment;
        this.expanded = true;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    public FragmentOp(Fragment fragment, int i) {
        this.command = i;
        this.fragment = fragment;
        this.expanded = false;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    /**
     * Leaves every field at its default: command 0, fragment and both states null, expanded false.
     */
    public FragmentOp() {
    }
}
