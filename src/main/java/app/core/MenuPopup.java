/*
 * Setters only store settings; show reads a subset of them each time it builds a new
 * ListPopupWindow, and only when no window is showing. popup stays null until the first show, and
 * isShowing, getListView and dismiss check for that, so they can be called before it.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A menu shown in a list popup under its anchor view, with the settings that PopupMenuHelper
 * hands over before showing it.
 */
public abstract class MenuPopup implements ListPopup {
    public final Context context;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public final boolean overflowOnly;
    public MenuNode menu;
    public View anchorView;
    public PopupWindow.OnDismissListener onDismissListener;
    public SelectionListener presenterCallback;
    public boolean overlapAnchor;
    public boolean forceShowIcon;
    public int gravity;
    public int horizontalOffset;
    public int verticalOffset;
    public Rect epicenterBounds;
    public ListPopupWindow popup;

    public MenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;
    }

    public void setMenu(MenuNode menu) {
        this.menu = menu;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setPresenterCallback(SelectionListener callback) {
        this.presenterCallback = callback;
    }

    public void setOverlapAnchor(boolean overlapAnchor) {
        this.overlapAnchor = overlapAnchor;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHorizontalOffset(int offset) {
        this.horizontalOffset = offset;
    }

    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    public void show() {
        // Returning early keeps a second window from being stacked over the one already on screen.
        if (isShowing()) {
            return;
        }
        // A fresh window on each show means settings changed since the last show apply to the next
        // one.
        ListPopupWindow window = new ListPopupWindow(this.context, null, this.popupStyleAttr, this.popupStyleRes);
        window.setAdapter(new ArrayAdapter<>(this.context, android.R.layout.simple_list_item_1));
        window.setAnchorView(this.anchorView);
        window.setDropDownGravity(this.gravity);
        window.setHorizontalOffset(this.horizontalOffset);
        window.setVerticalOffset(this.verticalOffset);
        // A modal ListPopupWindow is focusable, so it takes key and touch input while open.
        window.setModal(true);
        // The listener is copied into this window, so setting a new one later reaches only windows
        // built afterwards.
        window.setOnDismissListener(this.onDismissListener);
        // popup is assigned before window.show(), so isShowing and dismiss refer to this window
        // from then on.
        this.popup = window;
        window.show();
    }

    public ListView getListView() {
        // Null until show has built a window.
        return this.popup != null ? this.popup.getListView() : null;
    }

    public void dismiss() {
        if (isShowing()) {
            this.popup.dismiss();
        }
    }
}
