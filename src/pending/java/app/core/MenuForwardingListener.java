package app.core;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

/**
 * Serves two views. Mode 0 is set by the ActionMenuItemView constructor and mode 1 by the
 * ActivityChooserView constructor.
 */
public final class MenuForwardingListener extends androidx.appcompat.widget.t {
    public final int mode;
    public final View view;

    public MenuForwardingListener(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.mode = 0;
        this.view = actionMenuItemView;
    }

    @Override // androidx.appcompat.widget.t
    public final ListPopup b() {
        // Mode 0 yields null when the item has no popup callback or its presenter has no popup
        // helper.
        switch (this.mode) {
            case 0:
                ListPopup listPopup = null;
                MenuPopupCallback menuPopupCallback = ((ActionMenuItemView) this.view).I;
                if (menuPopupCallback != null) {
                    PopupMenuHelper popupMenuHelper = ((PresenterPopupCallback) menuPopupCallback).presenter.popupHelper;
                    if (popupMenuHelper != null) {
                        listPopup = popupMenuHelper.getPopup();
                    }
                    return listPopup;
                }
                return listPopup;
            default:
                return ((ActivityChooserView) this.view).getListPopupWindow();
        }
    }

    @Override // androidx.appcompat.widget.t
    public final boolean c() {
        switch (this.mode) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.view;
                MenuItemInvoker menuItemInvoker = actionMenuItemView.G;
                // Mode 0 succeeds only if the item was invoked and its popup is now showing.
                if (menuItemInvoker != null && menuItemInvoker.invokeItem(actionMenuItemView.D)) {
                    ListPopup popup = b();
                    return popup != null && popup.isShowing();
                }
                return false;
            default:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.view;
                // If b() reports true, nothing more is done.
                if (activityChooserView.b()) {
                    return true;
                }
                // With N set, this always throws. D.getClass() throws first if D is null.
                if (activityChooserView.N) {
                    activityChooserView.D.getClass();
                    throw new IllegalStateException("No data model. Did you call #setDataModel?");
                }
                return true;
        }
    }

    @Override // androidx.appcompat.widget.t
    public final boolean d() {
        switch (this.mode) {
            // Mode 1 always reports the event handled; mode 0 defers to the base class.
            case 1:
                ((ActivityChooserView) this.view).a();
                return true;
            default:
                return super.d();
        }
    }

    public MenuForwardingListener(ActivityChooserView activityChooserView, FrameLayout frameLayout) {
        super(frameLayout);
        this.mode = 1;
        this.view = activityChooserView;
    }
}
