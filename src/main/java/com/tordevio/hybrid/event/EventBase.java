/*
 * Base for bridge events that keep at most one page listener. listen stores the listener and
 * removeListen clears it, each then calling an empty hook that subclasses override. onEvent wraps
 * a value in a ResultObject and calls notifyWeb with the listener's event name on the WebView of
 * the listener's target.
 */
package com.tordevio.hybrid.event;

import android.webkit.WebView;

import com.tordevio.hybrid.bridge.EventListener;
import com.tordevio.hybrid.bridge.HandlerMethod;
import com.tordevio.hybrid.bridge.ResultObject;

import app.core.BridgeMethodInvoker;
import app.core.ItemHolder;
import app.core.JsInvocation;
import app.core.WebViewBridge2;

public class EventBase extends WebViewBridge2 {

    /**
     * A later listen call replaces the earlier listener; null means nobody is listening.
     */
    protected ItemHolder mListener;

    @HandlerMethod
    public final void listen(@EventListener ItemHolder listener) {
        mListener = listener;
        onListen();
    }

    @HandlerMethod
    public final void removeListen() {
        mListener = null;
        onRemoveListen();
    }

    public void onListen() {

    }

    public void onRemoveListen() {

    }

    public final boolean onEvent(Object data) {
        // The field is read once into a local, so the null check and the later use see the same
        // listener.
        ItemHolder listener = mListener;
        if (null == listener) {
            return false;
        }
        BridgeMethodInvoker invoker = listener.target;
        ResultObject result = new ResultObject();
        // Booleans are sent as integers, true as 1 and false as 0; every other value, including
        // null, passes through unchanged.
        if (data != null && data instanceof Boolean) {
            result.setValue(((boolean) data) ? 1 : 0);
        } else {
            result.setValue(data);
        }
        JsInvocation invocation = new JsInvocation();
        invocation.objectName = "";
        invocation.functionName = "notifyWeb";
        WebView webView = invoker.target.getWebView();
        invocation.invoke(invoker.eventName, result, webView);
        // Returns true only when a listener existed, which lets callers fall back to their own
        // handling.
        return true;
    }

}
