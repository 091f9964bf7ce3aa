package app.core;

/**
 * Immutable holder tying a menu node to its view and position. All three fields are set only here.
 */
public final class AnchoredItem {
    public final androidx.appcompat.widget.y view;
    public final MenuNode item;
    public final int position;

    public AnchoredItem(androidx.appcompat.widget.y view, MenuNode item, int position) {
        this.view = view;
        this.item = item;
        this.position = position;
    }
}
