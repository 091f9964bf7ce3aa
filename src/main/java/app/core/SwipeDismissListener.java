package app.core;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.snackbar.BaseTransientBottomBarAccess;

/**
 * A swiped-away bar is dismissed through the bar queue; while the bar is dragged or settling its
 * timeout is paused, and it is restored once the bar is idle again.
 */
public final class SwipeDismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final TranslationHost host;

    public SwipeDismissListener(TranslationHost host) {
        this.host = host;
    }

    @Override
    public void onDismiss(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        BaseTransientBottomBarAccess.dismiss(this.host.managerCallback, 0);
    }

    @Override
    public void onDragStateChanged(int state) {
        if (state == SwipeDismissBehavior.STATE_IDLE) {
            BaseTransientBottomBarAccess.restoreTimeoutIfPaused(this.host.managerCallback);
        } else if (state == SwipeDismissBehavior.STATE_DRAGGING || state == SwipeDismissBehavior.STATE_SETTLING) {
            BaseTransientBottomBarAccess.pauseTimeout(this.host.managerCallback);
        }
    }
}
