package app.core;

import android.content.Context;
import android.view.View;

/**
 * The menu popup for narrow screens, built with its menu.
 */
public final class CascadingMenuPopup extends MenuPopup {
    public CascadingMenuPopup(int popupStyleAttr, int popupStyleRes, Context context, View anchorView, MenuNode menu, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        this.menu = menu;
    }
}
