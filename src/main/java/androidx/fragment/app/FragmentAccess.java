/*
 * A single pass-through that invokes the fragment's package-private start-transition callback with
 * the given flag.
 */
package androidx.fragment.app;

/**
 * Reaches Fragment's package-private start-transition callback.
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    public static void callStartTransitionListener(Fragment fragment, boolean calledDirectly) {
        fragment.callStartTransitionListener(calledDirectly);
    }
}
