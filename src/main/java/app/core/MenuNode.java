package app.core;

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
}
