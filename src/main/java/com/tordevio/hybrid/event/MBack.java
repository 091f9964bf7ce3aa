/*
 * Back-navigation event. The page calls back to pick a mode, and the host calls onBackPressed,
 * which hands the press to a listening page first.
 */
package com.tordevio.hybrid.event;

import android.app.Activity;

import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

public class MBack extends EventBase {

    @HandlerMethod
    public void back(@Parameter("value") int value) {// 1导航返回H5, 2直接back, 3直接finish
        Activity activity = InitProvider.currentActivity;
        // Any other value does nothing. Without a current activity, cases 2 and 3 do nothing, and
        // case 1 acts only when WebView history exists.
        switch (value) {
            case 1:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else if (null != activity) {
                    activity.onBackPressed();
                }
                break;
            case 2:
                if (null != activity) {
                    activity.onBackPressed();
                }
                break;
            case 3:
                if (null != activity) {
                    activity.finish();
                }
                break;
        }
    }

    public boolean onBackPressed() {
        // If the page listens, it gets the press with null data and the press counts as consumed.
        // Otherwise WebView history is popped. false tells the host to run its default back
        // handling.
        if (onEvent(null)) {
            return true;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

}
