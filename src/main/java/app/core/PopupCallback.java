/*
 * Contract for a popup: report whether it is showing or can anchor, and dismiss it.
 */
package app.core;

public interface PopupCallback {
    boolean canAnchor();

    void dismiss();

    boolean isShowing();
}
