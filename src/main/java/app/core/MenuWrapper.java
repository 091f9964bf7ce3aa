/*
 * Wraps menu items that implement SupportMenuItem in MenuItemWrapperICS objects. One wrapper is
 * cached per item, so repeated calls return the same instance. All other items pass through
 * unchanged.
 */
package app.core;

import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;

import android.content.Context;
import android.view.MenuItem;

public abstract class MenuWrapper {
  public SimpleArrayMap wrappedMenuItems;
  public final Context context;

  public MenuWrapper(Context context) {
    this.context = context;
  }

  public final MenuItem wrapMenuItem(MenuItem menuItem) {
    if (menuItem instanceof SupportMenuItem) {
      SupportMenuItem menuItemKey = (SupportMenuItem) menuItem;
      // The cache is created on the first SupportMenuItem and is never cleared here.
      if (this.wrappedMenuItems == null) {
        this.wrappedMenuItems = new SimpleArrayMap();
      }
      MenuItem menuItem2 = (MenuItem) this.wrappedMenuItems.getOrDefault(menuItemKey, null);
      if (menuItem2 == null) {
        menuItem2 = new androidx.appcompat.view.menu.MenuItemWrapperICS(this.context, menuItemKey);
        this.wrappedMenuItems.put(menuItemKey, menuItem2);
      }
      return menuItem2;
    }
    return menuItem;
  }
}
