/*
 * Adapts a menu click listener to receive menuWrapper's version of the clicked item, and returns
 * the listener's boolean result unchanged.
 */
package app.core;

import android.view.MenuItem;

/**
 * Converts the item through menuWrapper.wrapMenuItem before the listener sees it.
 */
public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {

    public final MenuWrapper menuWrapper;

    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(MenuWrapper a_2Var, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.menuWrapper = a_2Var;
        this.listener = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Wrapping is done again on every click; menuWrapper must be non-null or the click throws.
        return this.listener.onMenuItemClick(this.menuWrapper.wrapMenuItem(menuItem));
    }
}
