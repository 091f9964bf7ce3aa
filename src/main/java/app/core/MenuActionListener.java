/*
 * Receiver for menu events: an item click, and a change to an action item.
 */
package app.core;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemClick(MenuNode menu, MenuItem item);

    void onActionItemChange(MenuNode menu, MenuItem2 entry);
}
