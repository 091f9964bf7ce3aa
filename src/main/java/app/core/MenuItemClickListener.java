/*
 * Forwards a view click to a fragment's onOptionsItemSelected, passing the stored MenuItem. The
 * type field selects a switch branch, and case 0 and the default branch run the same forwarding.
 * Both the fragment and the menu item must be non-null. A null one fails through
 * RuntimeChecks.throwParameterIsNull before anything is forwarded.
 */
package app.core;

import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class MenuItemClickListener implements View.OnClickListener
{
    public final int type;
    public final Fragment fragment;
    public final MenuItem menuItem;

    public MenuItemClickListener(final Fragment fragment, final MenuItem menuItem, final int type) {
        this.type = type;
        this.fragment = fragment;
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(final View view) {
        // Any type other than 0 takes the default branch, which behaves exactly like case 0.
        switch (this.type) {
            default: {
                final Fragment fragment = this.fragment;
                if (fragment == null) {
                    RuntimeChecks.throwParameterIsNull("$fragment");
                    throw null;
                }
                final MenuItem menuItem = this.menuItem;
                // The boolean result of onOptionsItemSelected is ignored.
                if (menuItem != null) {
                    fragment.onOptionsItemSelected(menuItem);
                    return;
                }
                RuntimeChecks.throwParameterIsNull("");
                throw null;
            }
            case 0: {
                final Fragment fragment2 = this.fragment;
                if (fragment2 == null) {
                    RuntimeChecks.throwParameterIsNull("$fragment");
                    throw null;
                }
                final MenuItem menuItem2 = this.menuItem;
                if (menuItem2 != null) {
                    fragment2.onOptionsItemSelected(menuItem2);
                    return;
                }
                RuntimeChecks.throwParameterIsNull("");
                throw null;
            }
        }
    }
}
