package app.core;

import android.view.LayoutInflater;

/**
 * Shows a menu as a list: the menu, the inflater and the layout of one row.
 */
public class ListMenuHost {
    public MenuNode menu;
    public LayoutInflater inflater;
    public int itemLayoutRes;
}
