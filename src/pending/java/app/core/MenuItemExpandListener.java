package app.core;

import android.view.MenuItem;

/**
 * Each item is mapped through wrappedMenu.c before the listener sees it; the listener's answer is
 * returned unchanged.
 */
public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {
    public final androidx.appcompat.view.menu.a_2 wrappedMenu;
    public final MenuItem.OnActionExpandListener listener;

    public MenuItemExpandListener(androidx.appcompat.view.menu.a_2 wrappedMenu, MenuItem.OnActionExpandListener listener) {
        this.wrappedMenu = wrappedMenu;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem wrappedItem = wrappedMenu.c(item);

        return listener.onMenuItemActionCollapse(wrappedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrappedItem = wrappedMenu.c(item);

        return listener.onMenuItemActionExpand(wrappedItem);
    }
}
