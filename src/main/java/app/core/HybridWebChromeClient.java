/*
 * WebChromeClient whose behavior is selected by mode, with host holding a different object per
 * mode. The WebViewConfigurator constructor sets mode 0 with that configurator's WebView as host.
 * Mode 0 shows console output in an on-screen debug view and handles geolocation requests and
 * JavaScript alert, confirm and prompt dialogs. Before showing a dialog, it checks
 * InitProvider.currentActivity for a live activity. Mode 1 holds a SearchWebViewFragment and
 * reacts when a page finishes loading, and mode 2 holds a GoogleLoginWebViewFragment and drives
 * its progress bar. Any callback without a case for the current mode uses the default
 * WebChromeClient behavior.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tordevio.hybrid.InitProvider;
import com.tordevio.hybrid.R;
import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;
import com.tordevio.larkplayer.module.search.SearchWebViewFragment;
import com.tordevio.larkplayer.privacy.fragment.GoogleLoginWebViewFragment;
import com.tordevio.v4.gui.base.BaseFragment;

public class HybridWebChromeClient extends WebChromeClient {
    public final int mode;
    /**
     * A WebView in mode 0 or a fragment in modes 1 and 2; each branch casts it to the type it
     * expects.
     */
    public final Object host;

    public HybridWebChromeClient(BaseFragment baseFragment, int i) {
        this.mode = i;
        this.host = baseFragment;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (this.mode) {
            case 0:
                WebView webView = (WebView) this.host;
                // Level, source, line number and message are formatted into one line and joined
                // with a "[console]" tag.
                String logLine = TextJoiner.join("[console]", String.format("[%s] sourceID: %s lineNumber: %d message: %s", consoleMessage.messageLevel(), consoleMessage.sourceId(), Integer.valueOf(consoleMessage.lineNumber()), consoleMessage.message()));
                // The on-screen copy appears only when either debug flag is set and the root view
                // contains hybrid_debug_container; the message still goes to super either way.
                if (DebugFlags.debugEnabled || DebugFlags.testEnabled) {
                    View rootView = webView.getRootView();
                    View findViewById = rootView != null ? rootView.findViewById(R.id.hybrid_debug_container) : null;
                    if (findViewById != null) {
                        // 0 is View.VISIBLE; posting runs DebugPrinter later on the container's UI
                        // thread.
                        findViewById.setVisibility(0);
                        findViewById.post(new DebugPrinter(findViewById, webView, logLine, -65536));
                    }
                }
                return super.onConsoleMessage(consoleMessage);
            default:
                return super.onConsoleMessage(consoleMessage);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String str, GeolocationPermissions.Callback callback) {
        switch (this.mode) {
            case 0:
                Activity activity = InitProvider.currentActivity;
                // Without a live current activity no dialog can be shown, so the origin is denied
                // at once: invoke(origin, false, false) means not allowed and not retained.
                if (activity != null && !activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // The title starts from a builder made from the origin and then gets the
                    // localized location request message appended.
                    StringBuilder title = StringBuilders.builderOf(str);
                    title.append(activity.getString(R.string.location_request_message));
                    builder.setTitle(title.toString());
                    View view = LayoutInflater.from(activity).inflate(R.layout.remember_prefer_layout, null);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.prefer_checkbox);
                    builder.setView(view);
                    // The share and reject buttons both use GeolocationChoiceListener, told apart
                    // by flags 1 and 0, and each gets the checkbox from the remember layout.
                    builder.setPositiveButton(R.string.location_share_button, new GeolocationChoiceListener(callback, str, checkBox, 1));
                    builder.setNeutralButton(R.string.location_reject_button, new GeolocationChoiceListener(callback, str, checkBox, 0));
                    builder.setOnCancelListener(new GeolocationCancelListener(callback, str));
                    builder.show();
                } else {
                    callback.invoke(str, false, false);
                }
                return;
            default:
                super.onGeolocationPermissionsShowPrompt(str, callback);
                return;
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        boolean z;
        switch (this.mode) {
            case 0:
                Context context = webView.getContext();
                Activity activity = InitProvider.currentActivity;
                // Returning true tells WebView this client shows the dialog and answers the
                // JsResult through the listeners. Returning false when no live activity exists
                // leaves it to WebView's default handling. The dialog itself is built on the
                // WebView's context.
                if (context != null && activity != null && !activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(str2);
                    builder.setPositiveButton(17039370, new JsResultClickListener(jsResult, 0));
                    builder.setOnCancelListener(new JsResultCancelListener(jsResult, 0));
                    builder.show();
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                return super.onJsAlert(webView, str, str2, jsResult);
        }
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        boolean z;
        switch (this.mode) {
            case 0:
                Context context = webView.getContext();
                Activity activity = InitProvider.currentActivity;
                if (context == null || activity == null || activity.isFinishing()) {
                    z = false;
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(str2);
                    z = true;
                    // Positive and neutral buttons share JsResultClickListener, told apart by
                    // codes 1 and 2; cancelling goes to JsResultCancelListener with code 1.
                    builder.setPositiveButton(17039370, new JsResultClickListener(jsResult, 1));
                    builder.setNeutralButton(17039360, new JsResultClickListener(jsResult, 2));
                    builder.setOnCancelListener(new JsResultCancelListener(jsResult, 1));
                    builder.show();
                }
                return z;
            default:
                return super.onJsConfirm(webView, str, str2, jsResult);
        }
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        boolean z;
        switch (this.mode) {
            case 0:
                Context context = webView.getContext();
                Activity activity = InitProvider.currentActivity;
                if (context != null && activity != null && !activity.isFinishing()) {
                    // The input field is prefilled with the page's default value (str3) and handed
                    // to JsPromptConfirmListener together with the prompt result.
                    EditText editText = new EditText(context);
                    editText.setText(str3);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(str2);
                    builder.setView(editText);
                    builder.setPositiveButton(17039370, new JsPromptConfirmListener(jsPromptResult, editText));
                    builder.setNeutralButton(17039360, new SslPromptClickListener(2, this, jsPromptResult));
                    builder.setOnCancelListener(new CancelListener(0, this, jsPromptResult));
                    builder.show();
                    z = true;
                } else {
                    z = false;
                }
                return z;
            default:
                return super.onJsPrompt(webView, str, str2, str3, jsPromptResult);
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        switch (this.mode) {
            case 1:
                // Only a completed load (100) hides the loading bar and may report the search;
                // other values just reach super.
                if (i == 100) {
                    MixedListFragment listFragment = (SearchWebViewFragment) this.host;
                    int i2 = SearchWebViewFragment.NO_VALUE;
                    View view = listFragment.loadingBar;
                    if (view != null) {
                        // 8 is View.GONE, so the loading bar stops taking layout space.
                        view.setVisibility(8);
                    }
                    SearchWebViewFragment searchWebViewFragment2 = (SearchWebViewFragment) this.host;
                    // isSearchPending gates the youtube_ok report: the first completed load sends
                    // it and sets the flag, so later completions on the same fragment do not
                    // report again.
                    if (!searchWebViewFragment2.isSearchPending) {
                        searchWebViewFragment2.reportSearchEvent("youtube_ok");
                        SystemUtils.isDebugLoggerEnabled();
                        ((SearchWebViewFragment) this.host).isSearchPending = true;
                    }
                    System.currentTimeMillis();
                    SystemUtils.isDebugLoggerEnabled();
                    super.onProgressChanged(webView, i);
                    return;
                }
                System.currentTimeMillis();
                SystemUtils.isDebugLoggerEnabled();
                super.onProgressChanged(webView, i);
                return;
            case 2:
                // Mode 2 needs a non-null view and a bound viewBinding; every access re-reads the
                // binding and reports an uninitialized property if it is null.
                if (webView == null) {
                    Checks.throwParameterIsNull("view");
                    throw null;
                }
                super.onProgressChanged(webView, i);
                GoogleLoginWebViewFragment googleLoginWebViewFragment = (GoogleLoginWebViewFragment) this.host;
                GoogleLoginWebviewBinding googleLoginWebviewBinding = googleLoginWebViewFragment.viewBinding;
                if (googleLoginWebviewBinding == null) {
                    Checks.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                // On every update, the bar is made VISIBLE, raised above its siblings and set to
                // the current progress.
                googleLoginWebviewBinding.progressBar.setVisibility(0);
                GoogleLoginWebviewBinding googleLoginWebviewBinding2 = googleLoginWebViewFragment.viewBinding;
                if (googleLoginWebviewBinding2 == null) {
                    Checks.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                googleLoginWebviewBinding2.progressBar.bringToFront();
                GoogleLoginWebviewBinding googleLoginWebviewBinding3 = googleLoginWebViewFragment.viewBinding;
                if (googleLoginWebviewBinding3 == null) {
                    Checks.throwUninitializedProperty("viewBinding");
                    throw null;
                }
                googleLoginWebviewBinding3.progressBar.setProgress(i);
                // At 100 or more, the bar becomes INVISIBLE (4), which keeps its layout space,
                // rather than GONE.
                if (i >= 100) {
                    GoogleLoginWebviewBinding googleLoginWebviewBinding4 = googleLoginWebViewFragment.viewBinding;
                    if (googleLoginWebviewBinding4 != null) {
                        googleLoginWebviewBinding4.progressBar.setVisibility(4);
                        return;
                    } else {
                        Checks.throwUninitializedProperty("viewBinding");
                        throw null;
                    }
                }
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }

    /**
     * Always uses mode 0 and takes the configurator's webView as host, so the console and dialog
     * handling apply to that WebView.
     */
    public HybridWebChromeClient(WebViewConfigurator webViewConfigurator) {
        this.mode = 0;
        this.host = webViewConfigurator.webView;
    }
}
