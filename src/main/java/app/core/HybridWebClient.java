package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.MailTo;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tordevio.hybrid.BaseHybrid;
import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.R;
import com.google.android.gms.internal.consent_sdk.zzbw;
import com.google.android.gms.internal.consent_sdk.zzi;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.core.OnConsentFormDismissedListener;
import app.core.ConsentForm;

public class HybridWebClient extends WebViewClient {
    /**
     * 0 when built from a WebViewConfigurator, 1 when built from a zzbw.
     */
    public final int mode;
    /**
     * Either the WebViewConfigurator or the zzbw, matching mode, and cast back inside each branch.
     */
    public final Object target;

    public HybridWebClient(WebViewConfigurator configurator) {
        this.mode = 0;
        this.target = configurator;
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (this.mode) {
            case 0:
                Context context = webView.getContext();
                // The dialog needs an activity window, so the app's current activity is used
                // rather than the WebView's context.
                Activity activity = InitProvider.currentActivity;
                if (context != null) {
                    if (activity != null) {
                        // A finishing activity cannot host a dialog, so the load is cancelled
                        // instead.
                        if (activity.isFinishing()) {
                            sslErrorHandler.cancel();
                            return;
                        }
                        // The SslErrorHandler goes to both button listeners and the cancel
                        // listener. The load then stays pending until the user responds in one of
                        // those three ways.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("SSL Error");
                        builder.setPositiveButton(android.R.string.ok,
                                new SslPromptClickListener(0, this, sslErrorHandler));
                        builder.setNeutralButton(android.R.string.cancel,
                                new SslPromptClickListener(1, this, sslErrorHandler));
                        builder.setOnCancelListener(new CancelListener(1, this, sslErrorHandler));
                        builder.show();
                    } else {
                        // With no current activity there is nowhere to ask, so the load is
                        // refused.
                        sslErrorHandler.cancel();
                    }
                    break;
                }
                // A WebView without a context reaches here, and the load is cancelled as well.
                sslErrorHandler.cancel();
                break;
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        boolean handled;
        int i = this.mode;
        handled = false;
        switch (i) {
            case 0:
                WebView webView2 = ((WebViewConfigurator) this.target).webView;
                // Debug entries start with "[<<]" and show the percent-decoded URL.
                String message = "[<<] " + Uri.decode(str);
                // The overlay is shown only with a debug or test flag set, and only if the root
                // view holds the debug container. The entry is posted in gray to that container's
                // queue.
                if (DebugFlags.debugEnabled || DebugFlags.testEnabled) {
                    View rootView = webView2.getRootView();
                    View container = rootView != null ? rootView.findViewById(R.id.hybrid_debug_container) : null;
                    if (container != null) {
                        container.setVisibility(View.VISIBLE);
                        container.post(new DebugPrinter(container, webView2, message, Color.GRAY));
                    }
                }
                WebViewConfigurator configurator = (WebViewConfigurator) this.target;
                String scheme = Uri.parse(str).getScheme();
                BaseHybrid hybrid = (BaseHybrid) configurator;
                hybrid.getClass();
                if ("snappea".equalsIgnoreCase(scheme)) {
                    JsBridge bridgeRegistry = hybrid.bridge;
                    Uri uri = Uri.parse(str);
                    bridgeRegistry.getClass();
                    String host = uri.getHost();
                    // The URL host names the bridge to use. An empty or missing host finds none,
                    // and the URL falls through to scheme handling.
                    WebViewBridge2 webViewBridge = !TextUtils.isEmpty(host)
                            ? bridgeRegistry.get(host) : null;
                    if (webViewBridge != null) {
                        ApplicationHolder holder = ApplicationHolder.getInstance(InitProvider.application);
                        String pageUrl = bridgeRegistry.webView.getUrl();
                        // The bridge only runs for pages whose host is trusted, or while no whitelist was stored yet.
                        verify: {
                            String pageHost;
                            // The page URL, not the bridge URL, decides trust. If it cannot be
                            // parsed, break verify skips the bridge call.
                            try {
                                pageHost = Uri.parse(pageUrl).getHost();
                            } catch (Exception e) {
                                break verify;
                            }
                            HashSet trustedHosts = holder.trustedHosts;
                            trusted: {
                                // The in-memory trusted set is read under its own lock. A hit
                                // skips the stored whitelist check.
                                synchronized (trustedHosts) {
                                    if (holder.trustedHosts.contains(pageHost)) {
                                        break trusted;
                                    }
                                }
                                // A nonzero stored update time means a whitelist was saved. Then
                                // the page host must also appear in the stored set, or the bridge
                                // is skipped.
                                if (holder.context.getSharedPreferences("hybrid_configuration", 0)
                                        .getLong("whitelist_udpate_time_key", 0L) != 0L) {
                                    Set<String> whitelist = holder.context.getSharedPreferences("hybrid_configuration", 0)
                                            .getStringSet("whitelist_key", null);
                                    if (whitelist == null || !whitelist.contains(pageHost)) {
                                        Math.abs(holder.context.getSharedPreferences("hybrid_configuration", 0)
                                                .getLong("whitelist_udpate_time_key", 0L)
                                                - System.currentTimeMillis());
                                        break verify;
                                    }
                                }
                            }
                            // Returning true stops the WebView from trying to load the snappea URL
                            // itself.
                            webViewBridge.handleUrl(uri);
                            return true;
                        }
                        bridgeRegistry.webView.getUrl();
                    } else {
                        uri.getHost();
                    }
                }
                // Schemes in this list are loaded by the WebView itself; any other is handed to another app.
                String[] strArr = WebViewConfigurator.ALLOWED_SCHEMES;
                // The loop compares against a fixed 14 entries, not strArr.length, so
                // ALLOWED_SCHEMES must hold at least 14.
                int i2 = 0;
                while (true) {
                    // All 14 entries failed to match. For example, a tel: URL, if tel is not
                    // listed, runs all comparisons, opens the dialer and returns true.
                    if (i2 >= 14) {
                        Application application = hybrid.application;
                        if ("tel".equalsIgnoreCase(scheme)) {
                            Uri uri2 = Uri.parse(str);
                            // ACTION_DIAL fills in the number without placing the call.
                            Intent intent2 = new Intent("android.intent.action.DIAL");
                            intent2.setData(uri2);
                            NavigationUtils.startActivitySafely(application, intent2);
                        } else if ("mailto".equalsIgnoreCase(scheme)) {
                            // The mailto fields are copied into a SEND intent typed
                            // message/rfc822. The CC extra is null when the address has no CC.
                            MailTo mailTo = MailTo.parse(str);
                            Intent intent3 = new Intent("android.intent.action.SEND");
                            intent3.putExtra("android.intent.extra.EMAIL", new String[] { mailTo.getTo() });
                            intent3.putExtra("android.intent.extra.TEXT", mailTo.getBody());
                            intent3.putExtra("android.intent.extra.SUBJECT", mailTo.getSubject());
                            intent3.putExtra("android.intent.extra.CC",
                                    mailTo.getCc() != null ? new String[] { mailTo.getCc() } : null);
                            intent3.setType("message/rfc822");
                            NavigationUtils.startActivitySafely(application, intent3);
                        } else {
                            NavigationUtils.startActivitySafely(application,
                                    ViewUtils.createPackageIntent(application, str));
                        }
                        handled = true;
                        break;
                    }
                    // A listed scheme leaves handled false, so the WebView loads the URL itself.
                    if (strArr[i2].equalsIgnoreCase(scheme)) {
                        break;
                    }
                    i2++;
                }
                break;
            default:
                int i3 = zzbw.G;
                if (str != null && str.startsWith("consent://")) {
                    ((zzbw) this.target).E.l(str);
                    handled = true;
                }
                break;
        }
        return handled;
    }

    /**
     * In mode 0 the platform default of this overload forwards to the String overload above, so
     * both entry points run the same mode 0 logic.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 1:
                String string = request.getUrl().toString();
                int i = zzbw.G;
                if (string == null || !string.startsWith("consent://")) {
                    return false;
                }
                ((zzbw) this.target).E.l(string);
                return true;
            default:
                return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        switch (this.mode) {
            case 1:
                ConsentForm consentForm = (ConsentForm) ((zzbw) this.target).E.J;
                zzi error =
                        new zzi(2,
                                String.format(Locale.US, "WebResourceError(%d, %s): %s",
                                        Integer.valueOf(i), str2, str));
                // getAndSet(null) clears the listener as it is read, so it is notified at most
                // once even if several errors arrive.
                OnConsentFormDismissedListener listener =
                        (OnConsentFormDismissedListener) consentForm.dismissListener.getAndSet(null);
                if (listener != null) {
                    listener.onConsentFormDismissed(error.a());
                }
                break;
            default:
                super.onReceivedError(webView, i, str, str2);
                break;
        }
    }

    /**
     * Mode 1 only sets F to true on the zzbw view; repeated page loads leave it true.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        switch (this.mode) {
            case 1:
                zzbw consentView = (zzbw) this.target;
                if (!consentView.F) {
                    consentView.F = true;
                }
                break;
            default:
                super.onPageFinished(view, url);
                break;
        }
    }

    @Override
    public final void onLoadResource(WebView view, String str) {
        switch (this.mode) {
            case 1:
                int i = zzbw.G;
                if (str != null && str.startsWith("consent://")) {
                    ((zzbw) this.target).E.l(str);
                    break;
                }
                break;
            default:
                super.onLoadResource(view, str);
                break;
        }
    }

    /**
     * Selects mode 1, routing every callback to the consent handling branches.
     */
    public HybridWebClient(zzbw consentView) {
        this.mode = 1;
        this.target = consentView;
    }
}
