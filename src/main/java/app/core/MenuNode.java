package app.core;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A menu whose selection a SelectionListener is told about.
 */
public class MenuNode {
    /** Told when an item is selected and when the menu's mode changes. */
    public MenuCallback callback;

    /**
     * Closes the menu and, with closeAllMenus, the menus that it was opened from. No presenter is
     * kept here, so there is none to tell.
     */
    public void close(boolean closeAllMenus) {
    }

    /** The item that a list of this menu leaves out (the one expanded in place), or null. */
    public MenuItem2 excludedItem;
    /** The items that a list of this menu shows. */
    public final ArrayList items = new ArrayList();

    /** Drops the items shown as action buttons, which a list does not show. */
    public void prepareItems() {
        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            if (((MenuItem2) iterator.next()).isActionButton()) {
                iterator.remove();
            }
        }
    }
}
