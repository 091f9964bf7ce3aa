/*
 * Variant of the built-in hybrid bridge that keeps its WebView setup and lifecycle forwarding but
 * uses the com.tordevio.v4.web.handler classes. It registers the v4 share, action and config
 * handlers in place of the base ones. Its factories return v4 download and media handlers, which
 * the return types show extend the base handler classes.
 */
package com.tordevio.larkplayer.feature.web.hybrid;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.feature.web.handler.DownloadHandler;
import com.tordevio.larkplayer.feature.web.handler.MediaHandler;
import com.tordevio.v4.web.handler.ActionHandler;
import com.tordevio.v4.web.handler.ConfigHandler;
import com.tordevio.v4.web.handler.ShareHandler;

public class BuildinHybridImplCompat extends BuildinHybridImpl {

    public BuildinHybridImplCompat(WebView webView) {
        super(webView);
    }

    @Override
    public final DownloadHandler createDownloadHandler(WebView webView, FragmentActivity activity) {
        return new com.tordevio.v4.web.handler.DownloadHandler(webView, activity);
    }

    @Override
    public final MediaHandler createMediaHandler(WebView webView, FragmentActivity activity) {
        return new com.tordevio.v4.web.handler.MediaHandler(webView, activity);
    }

    /**
     * Does not call super, so only the v4 handlers are added.
     */
    @Override
    public void registerHandlers() {
        addHandler(new ShareHandler());
        addHandler(new ActionHandler());
        addHandler(new ConfigHandler());
    }

}
