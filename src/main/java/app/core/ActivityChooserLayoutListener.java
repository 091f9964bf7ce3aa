/*
 * Keeps the chooser's popup list in step with the chooser view on every global layout pass.
 * Nothing happens unless the popup is showing. If the view is no longer shown, the popup is
 * dismissed. Otherwise show() is called again, which places an already open popup against the new
 * layout, and the action provider, when one exists, is told its sub-UI is visible.
 */
package app.core;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ActivityChooserViewAccess;
import androidx.core.view.ActionProvider;

public final class ActivityChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityChooserView chooserView;

    public ActivityChooserLayoutListener(ActivityChooserView activityChooserView) {
        this.chooserView = activityChooserView;
    }

    @Override
    public final void onGlobalLayout() {
        ActivityChooserView activityChooserView = this.chooserView;
        if (!activityChooserView.isShowingPopup()) {
            return;
        }
        if (!activityChooserView.isShown()) {
            ActivityChooserViewAccess.getListPopupWindow(activityChooserView).dismiss();
            return;
        }
        ActivityChooserViewAccess.getListPopupWindow(activityChooserView).show();
        // The provider tells its sub-UI listener, if it has one, that the sub-UI is visible.
        ActionProvider provider = ActivityChooserViewAccess.getProvider(activityChooserView);
        if (provider != null) {
            provider.subUiVisibilityChanged(true);
        }
    }
}
