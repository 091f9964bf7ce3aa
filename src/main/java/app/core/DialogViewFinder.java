/*
 * Looks up views for a DialogFragment by preferring a parent finder: when the parent reports
 * attached, lookups go to it, otherwise to the fragment's own onFindViewById through
 * DialogFragmentAccess. isAttached is true if either source has a view.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DialogViewFinder extends ViewFinder {
    public final DialogFragment fragment;
    public final ViewFinder parent;

    public DialogViewFinder(DialogFragment fragment, ViewFinder viewFinder) {
        this.fragment = fragment;
        this.parent = viewFinder;
    }

    @Override
    public final View findViewById(int i) {
        ViewFinder viewFinder = this.parent;
        return viewFinder.isAttached() ? viewFinder.findViewById(i) : androidx.fragment.app.DialogFragmentAccess.onFindViewById(this.fragment, i);
    }

    @Override
    public final boolean isAttached() {
        return this.parent.isAttached() || androidx.fragment.app.DialogFragmentAccess.onHasView(this.fragment);
    }
}
