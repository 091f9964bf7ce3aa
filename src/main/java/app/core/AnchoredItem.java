/*
 * Holds, in final fields, a MenuPopupWindow together with a MenuNode and an int position.
 */
package app.core;

public final class AnchoredItem {
    public final androidx.appcompat.widget.MenuPopupWindow view;
    public final MenuNode menu;
    public final int position;

    public AnchoredItem(androidx.appcompat.widget.MenuPopupWindow view, MenuNode menu, int position) {
        this.view = view;
        this.menu = menu;
        this.position = position;
    }
}
