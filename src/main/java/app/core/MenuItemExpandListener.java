/*
 * Bridges the platform's expand and collapse callbacks to a caller-supplied listener, and both
 * directions go through the same MenuWrapper. Neither callback adds logic of its own, so all
 * behaviour comes from wrapMenuItem and the listener.
 */
package app.core;

import android.view.MenuItem;

/**
 * Each item is mapped through wrappedMenu.wrapMenuItem before the listener sees it; the listener's answer is
 * returned unchanged.
 */
public final class MenuItemExpandListener implements MenuItem.OnActionExpandListener {
    public final MenuWrapper wrappedMenu;
    public final MenuItem.OnActionExpandListener listener;

    public MenuItemExpandListener(MenuWrapper wrappedMenu, MenuItem.OnActionExpandListener listener) {
        this.wrappedMenu = wrappedMenu;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem wrappedItem = wrappedMenu.wrapMenuItem(item);

        return listener.onMenuItemActionCollapse(wrappedItem);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem wrappedItem = wrappedMenu.wrapMenuItem(item);

        return listener.onMenuItemActionExpand(wrappedItem);
    }
}
