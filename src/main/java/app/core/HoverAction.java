package app.core;

/**
 * Runs when the pointer has rested on a menu item: the menu shown after the hovered one is the
 * one that the item's submenu replaces.
 */
public final class HoverAction implements Runnable {
    public final Object owner;
    public final AnchoredItem next;
    public final MenuItem2 item;
    public final MenuNode menu;
    public final int kind;

    public HoverAction(Object owner, AnchoredItem next, MenuItem2 item, MenuNode menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.next != null && this.next.view != null) {
            this.next.view.dismiss();
        }
    }
}
