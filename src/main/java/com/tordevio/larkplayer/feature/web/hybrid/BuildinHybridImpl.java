/*
 * Sets up a WebView-backed hybrid bridge. init() lets BaseHybrid initialise first, then turns on
 * the WebView settings that pages need and calls registerHandlers(), which a subclass can override
 * to add its own handlers. Pause and resume are passed on to the optional media handler, and
 * destroy to the optional download handler. The create methods are factories that a subclass can
 * override to return its own handler types.
 */
package com.tordevio.larkplayer.feature.web.hybrid;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.hybrid.BaseHybrid;
import com.tordevio.larkplayer.feature.web.handler.ActionHandler;
import com.tordevio.larkplayer.feature.web.handler.ConfigHandler;
import com.tordevio.larkplayer.feature.web.handler.DownloadHandler;
import com.tordevio.larkplayer.feature.web.handler.MediaHandler;
import com.tordevio.larkplayer.feature.web.handler.ShareHandler;

import app.core.SystemUtils;

public class BuildinHybridImpl extends BaseHybrid {
    /**
     * Receives onPause and onResume; may be null, so each use is guarded.
     */
    public MediaHandler mediaHandler;
    /**
     * Only told about onDestroy; may be null.
     */
    public DownloadHandler downloadHandler;

    public BuildinHybridImpl(WebView webView) {
        super(webView);
    }

    @Override
    public final void init() {
        super.init();
        WebView view = this.webView;
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setDomStorageEnabled(true);
        view.getSettings().setDatabaseEnabled(true);
        view.getSettings().setUseWideViewPort(true);
        // Together with the wide viewport setting, pages are laid out to their declared viewport
        // width and first shown zoomed out to fit the view.
        view.getSettings().setLoadWithOverviewMode(true);
        // Lets page media start playing without a tap.
        view.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // Runs after the settings and goes through the overridable method, so a subclass's
        // override decides which handlers are added.
        registerHandlers();
    }

    @Override
    public final void onDestroy() {
        SystemUtils.isDebugLoggerEnabled();
        // The base class tears down first, then the download handler is released.
        super.onDestroy();
        if (downloadHandler != null) {
            downloadHandler.onDestroy();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mediaHandler != null) {
            mediaHandler.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (mediaHandler != null) {
            mediaHandler.onResume();
        }
    }

    public DownloadHandler createDownloadHandler(WebView webView, FragmentActivity activity) {
        return new DownloadHandler(webView, activity);
    }

    public MediaHandler createMediaHandler(WebView webView, FragmentActivity activity) {
        return new MediaHandler(webView, activity);
    }

    public void registerHandlers() {
        addHandler(new ShareHandler());
        addHandler(new ActionHandler());
        addHandler(new ConfigHandler());
    }

}
