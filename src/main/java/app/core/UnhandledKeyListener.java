/*
 * Implements View.OnUnhandledKeyEventListener, the platform hook for key events that no view
 * consumed. Its handler throws NullPointerException whenever it is called.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        throw null;
    }
}
