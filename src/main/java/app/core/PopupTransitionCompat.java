/*
 * Static helpers that set a PopupWindow's enter and exit transitions. @DoNotInline keeps these
 * API-23 calls in separate methods rather than inlined into callers.
 */
package app.core;

import android.transition.Transition;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupTransitionCompat {
    @DoNotInline
    public static void applyEnterTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setEnterTransition(transition);
    }

    @DoNotInline
    public static void applyExitTransition(PopupWindow popupWindow, Transition transition) {
        popupWindow.setExitTransition(transition);
    }
}
