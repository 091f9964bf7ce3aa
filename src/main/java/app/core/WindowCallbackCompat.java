/*
 * Static pass-throughs to two Window.Callback methods that take extra arguments: onSearchRequested
 * with a SearchEvent and onWindowStartingActionMode with a type. @DoNotInline keeps each call in
 * its own method rather than inlined into callers.
 */
package app.core;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackCompat {

    @DoNotInline
    public static boolean searchRequested(Window.Callback callback, SearchEvent event) {
        return callback.onSearchRequested(event);
    }

    @DoNotInline
    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }
}
