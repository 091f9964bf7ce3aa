package com.tordevio.larkplayer.module.guide.view;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Views of the guides that are shown in a window of their own.
 */
public final class WindowSettingsGuideView {

    /**
     * Root of a guide window: the window gets the back key first, so a release of it is handed to
     * backListener, when one is set.
     */
    public static class DispatchBackFrameLayout extends FrameLayout {
        public Runnable backListener;

        public DispatchBackFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && this.backListener != null) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    this.backListener.run();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
