package app.core;

import android.view.View;

import com.tordevio.larkplayer.feature.share.CommonPopupView;

/**
 * Type 4 handles a tap outside a CommonPopupView's content: a cancelable popup slides down by its
 * height and is marked hidden.
 */
public final class PopupClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PopupClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        CommonPopupView commonPopupView = (CommonPopupView) this.target;
        if (commonPopupView.cancelable && !commonPopupView.hidden) {
            commonPopupView.smoothScrollContentTo(-commonPopupView.getMeasuredHeight(), 0);
            commonPopupView.hidden = true;
        }
    }
}
