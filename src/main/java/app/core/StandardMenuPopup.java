/*
 * A MenuPopup that adds nothing of its own; every constructor argument passes straight to the
 * superclass.
 */
package app.core;

import android.content.Context;
import android.view.View;

/**
 * The menu popup for wide screens.
 */
public final class StandardMenuPopup extends MenuPopup {
    public StandardMenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
    }
}
