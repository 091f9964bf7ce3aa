/*
 * Adapts ForwardingListener to two kinds of view, chosen by which constructor ran and held in
 * mode. Mode 0 serves an ActionMenuItemView: forwarding starts by invoking its menu item, and the
 * popup is the one its popup callback supplies. Mode 1 serves an ActivityChooserView with touches
 * forwarded from a separate FrameLayout: the popup is the chooser's list popup window, and
 * stopping dismisses it.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.view.menu.ActionMenuItemViewAccess;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ActivityChooserViewAccess;
import androidx.appcompat.widget.ForwardingListener;

public final class MenuForwardingListener extends ForwardingListener {
    /**
     * 0 for an action menu item, 1 for an activity chooser; every switch below branches on it.
     */
    public final int mode;
    public final View view;

    /**
     * The item view is both the touch source and the view whose popup is shown.
     */
    public MenuForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    @Override
    public final ShowableListMenu getPopup() {
        switch (this.mode) {
            case 0:
                ShowableListMenu listPopup = null;
                // Mode 0 reads the item view's popup callback; with none set, the result stays
                // null.
                ActionMenuItemView.PopupCallback menuPopupCallback = ActionMenuItemViewAccess.getPopupCallback((ActionMenuItemView) this.view);
                if (menuPopupCallback != null) {
                    // The callback gives its presenter's submenu popup, or null when there is none.
                    listPopup = menuPopupCallback.getPopup();
                    return listPopup;
                }
                return listPopup;
            default:
                return ActivityChooserViewAccess.getListPopupWindow((ActivityChooserView) this.view);
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.mode) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
                MenuBuilder.ItemInvoker menuItemInvoker = ActionMenuItemViewAccess.getItemInvoker(actionMenuItemView);
                // Forwarding starts only when an invoker exists and handles the item, and then
                // only if a popup is now showing; otherwise false.
                if (menuItemInvoker != null && menuItemInvoker.invokeItem(ActionMenuItemViewAccess.getItemData(actionMenuItemView))) {
                    ShowableListMenu popup = getPopup();
                    return popup != null && popup.isShowing();
                }
                return false;
            default:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.view;
                // If the popup is already showing, nothing more is done.
                if (activityChooserView.isShowingPopup()) {
                    return true;
                }
                // Once attached to a window, this always throws. The adapter's getClass() throws first if it is
                // null.
                if (ActivityChooserViewAccess.isAttachedToWindow(activityChooserView)) {
                    ActivityChooserViewAccess.getAdapter(activityChooserView).getClass();
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                }
                // Not attached to a window: reported as started without showing anything.
                return true;
        }
    }

    @Override
    public final boolean onForwardingStopped() {
        switch (this.mode) {
            // Mode 1 dismisses the chooser popup itself and reports the touch as consumed; mode 0
            // keeps the superclass behaviour.
            case 1:
                ((ActivityChooserView) this.view).dismissPopup();
                return true;
            default:
                return super.onForwardingStopped();
        }
    }

    public MenuForwardingListener(ActivityChooserView activityChooserView, FrameLayout frameLayout) {
        // Touches are forwarded from frameLayout, while the popup belongs to the chooser view.
        super(frameLayout);
        this.mode = 1;
        this.view = activityChooserView;
    }
}
