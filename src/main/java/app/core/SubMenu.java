package app.core;

/**
 * A menu opened from an item of another menu.
 */
public class SubMenu extends MenuNode {
    /** The item of the parent menu that opens this one. */
    public MenuItem2 item;
}
