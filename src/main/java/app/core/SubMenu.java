package app.core;

/**
 * A menu opened from an item of another menu.
 */
public class SubMenu extends MenuNode {
}
