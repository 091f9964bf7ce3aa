/*
 * Shows the guide view by adding it straight to the window manager as a toast-type window, and
 * removes it in dismiss. isShowing creates the view and adds it, and the view field links that
 * call to dismiss.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * The guide view in a toast window, which needs no overlay permission; apps may add one only
 * before O.
 */
public final class WindowPopup extends GuideViewFactory {
    public final WindowManager.LayoutParams layoutParams;
    public View view;

    public WindowPopup(Context context, String title, CharSequence guideTips, int layoutRes, WindowManager.LayoutParams layoutParams) {
        super(context, title, guideTips, layoutRes);
        this.layoutParams = layoutParams;
    }

    @Override
    public final boolean canAnchor() {
        // Anchoring is offered only below Android O.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    @Override
    public final boolean isShowing() {
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        this.view = createView();
        View currentView = this.view;
        // A missing view, or one already in a window, is not added again, and the call reports
        // false.
        if (currentView == null || currentView.getParent() != null) {
            return false;
        }
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(currentView, this.layoutParams);
        return true;
    }

    @Override
    public final void dismiss() {
        View currentView = this.view;
        if (currentView != null && currentView.getParent() != null) {
            try {
                ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).removeView(currentView);
            } finally {
                // The field is cleared even if removeView throws, so a later dismiss does nothing.
                this.view = null;
            }
        }
    }
}
