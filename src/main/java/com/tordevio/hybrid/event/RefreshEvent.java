package com.tordevio.hybrid.event;

import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.Parameter;

import app.core.RefreshRequest;

/**
 * Lets a refresh request be forwarded to the page.
 */
public class RefreshEvent extends EventBase {
    @HandlerMethod
    public void onRefreshFinished(@Parameter("success") boolean success) {

    }

    public boolean doRefresh(RefreshRequest request) {
        // Returns false when the page has no listener, meaning nobody handled the refresh.
        return onEvent(null);
    }
}
