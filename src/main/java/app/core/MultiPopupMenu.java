package app.core;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu whose submenus open as a cascade of list popups; the first popup is the top level.
 */
public class MultiPopupMenu {
    public final List<ListPopupWindow> popups = new ArrayList<>();
    public View anchorView;

    public MultiPopupMenu(View anchorView) {
        this.anchorView = anchorView;
    }

    public boolean isShowing() {
        return !popups.isEmpty() && popups.get(0).isShowing();
    }

    /** The submenus close before the top level, newest first. */
    public void dismiss() {
        for (int i = popups.size() - 1; i >= 0; i--) {
            ListPopupWindow popup = popups.get(i);
            if (popup.isShowing()) {
                popup.dismiss();
            }
        }
        popups.clear();
    }
}
