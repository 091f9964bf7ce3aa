package app.core;

/**
 * Told when one item's check state changes, or when all items are checked or unchecked at once.
 */
public interface OnItemCheckListener {
    void onItemChecked(int position, boolean checked);

    void selectAll(boolean selectAll);
}
