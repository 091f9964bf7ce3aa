/*
 * Consumes back-key releases on a view by releasing the window-mode manager and leaves every other
 * key event unhandled.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP.
        if (n == 4 && keyEvent.getAction() == 1) {
            WindowModeManager.INSTANCE.release();
            return true;
        }
        return false;
    }
}
