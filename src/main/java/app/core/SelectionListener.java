/*
 * Callbacks to ask whether a MenuNode is selectable and to report its selection changes.
 */
package app.core;

public interface SelectionListener {
    void onSelectionChanged(MenuNode node, boolean isSelected);
    boolean isSelectable(MenuNode node);
}
