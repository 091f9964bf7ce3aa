/*
 * Static wrappers for PopupWindow methods that are public from API 29. @DoNotInline keeps the
 * calls inside this class, so callers running on older versions are not verified against them.
 */
package app.core;

import android.graphics.Rect;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowApi29Impl {
    @DoNotInline
    public static void setClippedToScreen(final PopupWindow popupWindow, final boolean clippedToScreen) {
        popupWindow.setIsClippedToScreen(clippedToScreen);
    }

    @DoNotInline
    public static void setEpicenterBounds(final PopupWindow popupWindow, final Rect epicenterBounds) {
        popupWindow.setEpicenterBounds(epicenterBounds);
    }
}
