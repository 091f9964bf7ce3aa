/*
 * Contract for a toolbar holder that takes a window title, a window callback and a menu, and can
 * be marked as menu-prepared.
 */
package app.core;

import android.view.Menu;
import android.view.Window;

public interface ToolbarHost {

    public void setWindowTitle(CharSequence title);

    public void setWindowCallback(Window.Callback callback);

    public void setMenuPrepared();

    public void setMenu(Menu menu, SelectionListener contextSelectionListener);
}
