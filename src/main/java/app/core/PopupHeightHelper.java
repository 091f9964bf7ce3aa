/*
 * Wraps PopupWindow.getMaxAvailableHeight in a static helper marked DoNotInline, passing the
 * anchor, the vertical offset and the bottom-decorations flag straight through.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupHeightHelper {
    @DoNotInline
    public static int maxAvailableHeight(PopupWindow popup, View anchor, int yOffset, boolean ignoreBottomDecorations) {
        return popup.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
