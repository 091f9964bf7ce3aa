/*
 * Two pass-throughs into DialogFragment's package-private methods, usable from other packages;
 * each returns the fragment's answer unchanged.
 */
package androidx.fragment.app;

import android.view.View;

/**
 * Reaches DialogFragment's package-private view lookups.
 */
public final class DialogFragmentAccess {
    private DialogFragmentAccess() {
    }

    public static View onFindViewById(DialogFragment fragment, int id) {
        return fragment.onFindViewById(id);
    }

    public static boolean onHasView(DialogFragment fragment) {
        return fragment.onHasView();
    }
}
