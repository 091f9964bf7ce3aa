package app.core;

import android.view.MenuItem;

/**
 * Converts the item through menuWrapper.c before the listener sees it.
 */
public final class MenuItemClickWrapper implements MenuItem.OnMenuItemClickListener {

    public final androidx.appcompat.view.menu.a_2 menuWrapper;

    public final MenuItem.OnMenuItemClickListener listener;

    public MenuItemClickWrapper(androidx.appcompat.view.menu.a_2 a_2Var, MenuItem.OnMenuItemClickListener onMenuItemClickListener) {
        this.menuWrapper = a_2Var;
        this.listener = onMenuItemClickListener;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The listener's return value is passed through unchanged as the consumed flag.
        return this.listener.onMenuItemClick(this.menuWrapper.c(menuItem));
    }
}
