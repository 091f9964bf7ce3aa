package androidx.fragment.app;

/**
 * Removes a registered fragment lifecycle callback from a FragmentManager; an object that is not
 * a FragmentLifecycleCallbacks was never registered, so nothing is removed for it.
 */
public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    public static void unregisterLifecycleCallback(FragmentManager manager, Object callback) {
        if (callback instanceof FragmentManager.FragmentLifecycleCallbacks) {
            manager.unregisterFragmentLifecycleCallbacks((FragmentManager.FragmentLifecycleCallbacks) callback);
        }
    }

    public static void noteStateNotSaved(FragmentManager manager) {
        manager.noteStateNotSaved();
    }
}
