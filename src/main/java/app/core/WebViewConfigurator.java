/*
 * Configures a WebView as soon as a subclass is constructed. init applies page settings, shows or
 * hides the debug container next to the view, attaches chrome, page and download handlers that
 * each receive this configurator, and turns on third-party cookies. Subclasses must supply the
 * pause, resume and destroy hooks, and they may extend init.
 */
package app.core;

import android.app.Application;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.R;

/**
 * The constructor calls the overridable init(). A subclass override therefore runs before
 * that subclass's own field initialisers.
 */
public abstract class WebViewConfigurator {
    public static final String[] ALLOWED_SCHEMES = {
        "http", "https", "about", "file", "filesystem", "content",
        "ws", "wss", "blob", "data", "ftp", "gopher",
        "javascript", "ucext"
    };
    public final Application application;
    public final WebView webView;

    public WebViewConfigurator(final WebView webView) {
        // Taken from InitProvider's static application when the object is built, so it must
        // already be set by then.
        this.application = InitProvider.application;
        this.webView = webView;
        Math.abs(ApplicationHolder.getInstance(this.application).context.getSharedPreferences("hybrid_configuration", 0).getLong("whitelist_udpate_time_key", 0L) - System.currentTimeMillis());
        this.init();
    }

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void onResume();

    public void init() {
        final int sdk_INT = Build.VERSION.SDK_INT;
        // Debugging is switched off on every init, whatever the debug flags say.
        WebView.setWebContentsDebuggingEnabled(false);
        final WebView webView = this.webView;
        final WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setCacheMode(-1);
        settings.setAppCacheEnabled(true);
        final Application application = this.application;
        // getDir creates these folders in the app's private storage when they are missing.
        settings.setAppCachePath(application.getDir("cache", 0).getPath());
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Keeps page text at 100 percent, so text is not scaled.
        settings.setTextZoom(100);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(application.getDir("geolocation", 0).getPath());
        // Every init overwrites debugEnabled with testEnabled, so any earlier value of
        // debugEnabled is lost.
        DebugFlags.debugEnabled = DebugFlags.testEnabled;
        final View rootView = webView.getRootView();
        View viewById;
        if (rootView != null) {
            viewById = rootView.findViewById(R.id.hybrid_debug_container);
        } else {
            viewById = null;
        }
        if (viewById != null) {
            int visibility;
            // 0 and 8 are View.VISIBLE and View.GONE, so the container is visible only when a flag
            // is on. If the view is not attached under a root holding hybrid_debug_container, this
            // step is skipped.
            if (DebugFlags.debugEnabled || DebugFlags.testEnabled) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            viewById.setVisibility(visibility);
        }
        // The chrome client, page client and download listener each get this configurator, so
        // their callbacks can reach its fields.
        webView.setWebChromeClient(new HybridWebChromeClient(this));
        webView.setWebViewClient(new HybridWebClient(this));
        webView.setDownloadListener(new DownloadListenerImpl(this));
        // SDK level 21 and above use CookieManager. Levels below 21 try the same-named method
        // on WebSettings by reflection, and any failure there is swallowed so configuration still
        // completes.
        if (sdk_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        else {
            final ReflectionAccessor reflectionAccessor = new ReflectedInstance(WebSettings.class, webView.getSettings());
            try {
                reflectionAccessor.call("setAcceptThirdPartyCookies", boolean.class, Boolean.TRUE);
            }
            catch (Exception ex) {
                ex.toString();
            }
        }
    }
}
