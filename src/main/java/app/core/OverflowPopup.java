/*
 * Popup helper for an action menu presenter, built as one of two kinds: kind 0 shows a submenu and
 * kind 1 shows the overflow menu. Each constructor stores the presenter's popup callback and
 * passes it to the popup if one already exists. dismiss clears the presenter field that refers to
 * this popup, so the presenter can tell the popup is gone.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;

public final class OverflowPopup
        extends PopupMenuHelper
{
    /**
     * 0 from the submenu constructor and 1 from the menu constructor; it chooses the branch in
     * dismiss.
     */
    public final int kind;
    public final ActionMenuPresenter presenter;

    public OverflowPopup(final ActionMenuPresenter presenter, final Context context, final SubMenu subMenu, final View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, subMenu, false);
        final int kind = 0;
        this.kind = kind;
        this.presenter = presenter;
        // If the submenu's item is not shown as an action button, the popup anchors to the
        // overflow button, or to the menu view when there is no overflow button.
        if (!subMenu.item.isActionButton()) {
            View anchorView;
            if (presenter.mOverflowButton == null) {
                anchorView = (View)presenter.mMenuView;
            }
            else {
                anchorView = presenter.mOverflowButton;
            }
            this.anchorView = anchorView;
        }
        presenterCallback = presenter.mPopupPresenterCallback;
        final MenuPopup popup = this.popup;
        // The popup may not exist yet; presenterCallback still holds the callback in that case.
        if (popup != null) {
            popup.setPresenterCallback(presenterCallback);
        }
    }

    public OverflowPopup(final ActionMenuPresenter presenter, final Context context, final MenuNode menuNode, final View view) {
        super(R.attr.actionOverflowMenuStyle, 0, context, view, menuNode, true);
        final int kind = 1;
        this.kind = kind;
        this.presenter = presenter;
        this.gravity = 8388613;
        presenterCallback = presenter.mPopupPresenterCallback;
        final MenuPopup popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback(presenterCallback);
        }
    }

    @Override
    public void dismiss() {
        final int kind = this.kind;
        final ActionMenuPresenter presenter = this.presenter;
        switch (kind) {
            // Kind 1 closes the whole menu, if any, and clears the presenter's overflow popup
            // reference before the base dismiss.
            default: {
                final MenuNode menu = presenter.mMenu;
                if (menu != null) {
                    menu.close(true);
                }
                presenter.mOverflowPopup = null;
                super.dismiss();
                break;
            }
            case 0: {
                // Kind 0 forgets the action button popup and resets the open submenu id to 0.
                presenter.mActionButtonPopup = null;
                presenter.mOpenSubMenuId = 0;
                super.dismiss();
                break;
            }
        }
    }
}
