package app.core;

/**
 * A row view that shows one menu item.
 */
public interface MenuItemView {
    void bind(MenuItem2 item);
}
