/*
 * Connects a WebView to a JS bridge. init builds a JsBridge over the inherited webView, then
 * registers seven handler objects and four event objects with it, each under the key it reports.
 * The back and activity events are also kept in fields, so the host can forward back presses and
 * lifecycle changes to the same instances the page listens to. onPause and onResume pass
 * visibility to both the WebView and activityEvent. onDestroy detaches and destroys the WebView,
 * then clears the bridge.
 */
package com.tordevio.hybrid;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import com.tordevio.hybrid.event.ActivityEvent;
import com.tordevio.hybrid.event.EventBase;
import com.tordevio.hybrid.event.MBack;
import com.tordevio.hybrid.event.NetworkEvent;
import com.tordevio.hybrid.event.RefreshEvent;
import com.tordevio.hybrid.handler.AppInfoHandler;
import com.tordevio.hybrid.handler.DebugHandler;
import com.tordevio.hybrid.handler.DeviceInfoHandler;
import com.tordevio.hybrid.handler.IntentHandler;
import com.tordevio.hybrid.handler.ReportHandler;
import com.tordevio.hybrid.handler.SdkInfoHandler;
import com.tordevio.hybrid.handler.SystemToolHandler;

import app.core.JsBridge;
import app.core.MediaUtils;
import app.core.WebViewConfigurator;
import app.core.WebViewBridge2;

public class BaseHybrid extends WebViewConfigurator {

    public JsBridge bridge;
    public MBack backEvent;
    public ActivityEvent activityEvent;

    public BaseHybrid(WebView webView) {
        super(webView);
    }

    @Override
    public void init() {
        super.init();
        // The bridge must be assigned before any addHandler or addEvent call, because both read
        // this.bridge and dereference it.
        JsBridge jsBridge = new JsBridge();
        jsBridge.webView = webView;
        bridge = jsBridge;
        // These two are held in fields as well as registered, so host code reaches the very
        // objects whose listeners the page set.
        backEvent = new MBack();
        activityEvent = new ActivityEvent();
        addHandler(new AppInfoHandler());
        addHandler(new DebugHandler());
        addHandler(new DeviceInfoHandler());
        addHandler(new IntentHandler());
        addHandler(new SdkInfoHandler());
        addHandler(new SystemToolHandler());
        addHandler(new ReportHandler());
        addEvent(backEvent);
        addEvent(activityEvent);
        addEvent(new RefreshEvent());
        addEvent(new NetworkEvent());
    }

    @Override
    public void onDestroy() {
        MediaUtils.unregisterWebViewAccessibility(application, webView);

        /**
         * 从父容器移除并销毁 WebView
         */
        if (null != webView) {
            // The WebView is removed from its parent, and its key listener and clients are
            // cleared, before destroy() is called.
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.setOnKeyListener(null);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }

        /**
         * 释放 web 桥占用的资源
         */
        if (bridge != null) {
            bridge.clear();
            // addEvent and addHandler need a non-null bridge, so they cannot be used after
            // onDestroy.
            bridge = null;
        }
    }

    @Override
    public void onPause() {
        // Neither webView nor activityEvent is null-checked here, so onPause and onResume assume
        // init has run.
        webView.onPause();
        activityEvent.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        activityEvent.onResume();
    }

    /**
     * 注册事件
     */
    public final void addEvent(EventBase handler) {
        // A null handler is skipped; otherwise it gets the bridge's WebView first and is then
        // registered under the key it reports itself.
        JsBridge bridge = this.bridge;
        if (handler != null) {
            handler.setWebView(bridge.webView);
            bridge.register(handler.getHandlerKey(), handler);
        }
    }

    /**
     * 注册方法
     */
    public final void addHandler(WebViewBridge2 handler) {
        // Same steps as addEvent, for plain handler objects.
        JsBridge bridge = this.bridge;
        if (handler != null) {
            handler.setWebView(bridge.webView);
            bridge.register(handler.getHandlerKey(), handler);
        }
    }

}
