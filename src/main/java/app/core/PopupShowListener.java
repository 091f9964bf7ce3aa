package app.core;

/**
 * Marks what a CommonPopupView may tell when it shows; a PopupFragment is one.
 */
public interface PopupShowListener {
}
