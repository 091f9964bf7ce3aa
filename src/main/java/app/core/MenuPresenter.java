/*
 * Contract for presenting a menu. It covers binding to a context and menu, refreshing the menu
 * view, handling item and submenu selection, and saving and restoring state through a Parcelable.
 */
package app.core;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    void initForMenu(Context context, MenuNode menu);

    void updateMenuView(MenuNode menu, boolean cleared);

    void setUpdateSuppressed(boolean suppress);

    void setCallback(SelectionListener callback);

    boolean onSubMenuSelected(SubMenu subMenu);

    boolean selectItem(MenuItem2 item);

    void restoreState(Parcelable state);

    int getId();

    Parcelable saveState();

    boolean shouldUpdateItem(MenuItem2 item);

    boolean isMenuShowing();
}
