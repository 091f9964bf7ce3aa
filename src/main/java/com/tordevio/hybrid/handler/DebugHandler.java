/*
 * Sets the shared debug flag from a numeric argument and shows or hides the debug container under
 * the web view's root view to match.
 */
package com.tordevio.hybrid.handler;

import android.view.View;

import com.tordevio.hybrid.R;
import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

import app.core.DebugFlags;
import app.core.WebViewBridge2;

public class DebugHandler extends WebViewBridge2 {

    @HandlerMethod
    public void toggleDebug(@Parameter("debug") int debug) {
        DebugFlags.debugEnabled = debug != 0;
        View rootView = mWebView.getRootView();
        View container = rootView != null ? rootView.findViewById(R.id.hybrid_debug_container)
                : null;

        if (container != null) {
            // Test mode keeps the container visible even after debug is turned off; a missing root
            // or container leaves the flag set with no view change.
            container.setVisibility(DebugFlags.debugEnabled || DebugFlags.testEnabled ? View.VISIBLE : View.GONE);
        }
    }
}
