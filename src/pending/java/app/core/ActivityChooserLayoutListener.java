package app.core;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActivityChooserView chooserView;

    public ActivityChooserLayoutListener(ActivityChooserView activityChooserView) {
        this.chooserView = activityChooserView;
    }

    @Override
    public final void onGlobalLayout() {
        ActivityChooserView activityChooserView = this.chooserView;
        if (!activityChooserView.b()) {
            return;
        }
        // If the chooser view is no longer shown, the list popup is dismissed rather than left
        // open over a hidden view.
        if (!activityChooserView.isShown()) {
            activityChooserView.getListPopupWindow().dismiss();
            return;
        }
        activityChooserView.getListPopupWindow().a();
        StateHolder stateHolder = activityChooserView.J;
        if (stateHolder != null && stateHolder.state != null) {
            ((androidx.appcompat.widget.e) stateHolder.state).n(true);
        }
    }
}
