package app.core;

import android.view.MenuItem;

/** Told by a menu when one of its items is selected and when its mode changes. */
public interface MenuCallback {
    boolean onNavigationItemSelected(MenuNode menu, MenuItem item);

    void onMenuModeChange(MenuNode menu);
}
