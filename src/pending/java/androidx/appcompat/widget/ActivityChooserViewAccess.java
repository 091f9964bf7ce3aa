package androidx.appcompat.widget;

import androidx.core.view.ActionProvider;

/**
 * Reaches the list popup and the action provider of an ActivityChooserView, which the library
 * keeps package-private.
 */
public final class ActivityChooserViewAccess {
    private ActivityChooserViewAccess() {
    }

    public static ListPopupWindow getListPopupWindow(ActivityChooserView view) {
        return view.getListPopupWindow();
    }

    public static ActionProvider getProvider(ActivityChooserView view) {
        return view.mProvider;
    }
}
