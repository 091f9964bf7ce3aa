/*
 * Declares a pair of callbacks for becoming hidden and becoming shown.
 */
package app.core;

public interface VisibilityCallbacks {
    void onHidden();

    void onShown();
}
