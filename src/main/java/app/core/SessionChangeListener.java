/*
 * Single-method callback that receives a MenuNode through onSessionChanged.
 */
package app.core;

public interface SessionChangeListener {
    void onSessionChanged(MenuNode menu);

}
