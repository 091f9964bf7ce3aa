package app.core;

/**
 * The selection state that a list item carries in multiple-selection screens: the screen's
 * source, whether the item is selected, and who hears about changes.
 */
public final class SelectionExtra {
    public final String source;
    public boolean selected;
    public final OnItemCheckListener listener;
    public final String extra;

    public SelectionExtra(String source, boolean selected, OnItemCheckListener listener, String extra) {
        this.source = source;
        this.selected = selected;
        this.listener = listener;
        this.extra = extra;
    }
}
