package app.core;

import androidx.fragment.app.Fragment;

public final class FragmentOp {

    public int command;

    public Fragment fragment;

    public boolean expanded;

    public LifecycleState maxState;

    public LifecycleState currentState;

    public int enterAnimation;

    public int exitAnimation;

    public int popEnterAnimation;

    public int popExitAnimation;

    /**
     * Both two-argument constructors start max and current state at RESUMED; they differ only in
     * argument order and in expanded.
     */
    public FragmentOp(int i, Fragment fragment) {
        this.command = i;
        this.fragment = fragment;
        this.expanded = true;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    public FragmentOp(Fragment fragment, int i) {
        this.command = i;
        this.fragment = fragment;
        this.expanded = false;
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        this.maxState = lifecycleState;
        this.currentState = lifecycleState;
    }

    /**
     * Every field keeps its Java default, so both states start null.
     */
    public FragmentOp() {
    }
}
