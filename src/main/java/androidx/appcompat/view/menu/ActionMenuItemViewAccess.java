package androidx.appcompat.view.menu;

/**
 * Reaches the popup callback, item invoker and menu item of an ActionMenuItemView, which the
 * library keeps package-private.
 */
public final class ActionMenuItemViewAccess {
    private ActionMenuItemViewAccess() {
    }

    public static ActionMenuItemView.PopupCallback getPopupCallback(ActionMenuItemView view) {
        return view.mPopupCallback;
    }

    public static MenuBuilder.ItemInvoker getItemInvoker(ActionMenuItemView view) {
        return view.mItemInvoker;
    }

    public static MenuItemImpl getItemData(ActionMenuItemView view) {
        return view.mItemData;
    }
}
