package app.core;

import android.view.View;

/**
 * The presenter of an action menu: the menu that it shows, its menu view and overflow button, and
 * the popups that are open or about to open.
 */
public class ActionMenuPresenter {
    public MenuNode mMenu;
    public Object mMenuView;
    public View mOverflowButton;
    public OverflowPopup mOverflowPopup;
    public OverflowPopup mActionButtonPopup;
    /** The open-overflow task that is posted and has not run yet. */
    public Runnable mPostedOpenRunnable;
    public SelectionListener mPopupPresenterCallback;
    public int mOpenSubMenuId;
}
