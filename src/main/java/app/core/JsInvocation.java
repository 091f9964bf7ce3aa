/*
 * Builds a "javascript:" URL that calls a web-side function and posts it to a WebView. invoke
 * fills in the event name and a Gson-serialized result, optionally echoes the message into a debug
 * panel, and posts a dispatch runnable. toString assembles the URL from the four fields, so the
 * fields must be set before it runs.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.tordevio.hybrid.R;
import com.tordevio.hybrid.bridge.ResultObject;
import com.google.gson.Gson;

public final class JsInvocation {
    public String objectName;
    public String functionName;
    public String argument;
    public String jsonArgument;

    public final void invoke(String event, ResultObject result, WebView webView) {
        // An empty object name falls back to a fixed default object.
        if (TextUtils.isEmpty(objectName)) {
            objectName = "SnappeaJS";
        }
        argument = event;
        jsonArgument = new Gson().toJson(result);
        String message = "[>>] " + toString();
        // The debug echo appears only when a debug or test flag is set and the root view holds the
        // debug container; otherwise nothing is shown.
        if (DebugFlags.debugEnabled || DebugFlags.testEnabled) {
            View rootView = webView.getRootView();
            View debugContainer = rootView != null ? rootView.findViewById(R.id.hybrid_debug_container) : null;
            if (debugContainer != null) {
                debugContainer.setVisibility(View.VISIBLE);
                debugContainer.post(new DebugPrinter(debugContainer, webView, message, -7829368));
            }
        }

        // Posting to the WebView keeps the dispatch on that view's thread; the runnable receives
        // this invocation and the view.
        webView.post(new DispatchRunnable2(9, this, webView));
    }

    @Override
    public final String toString() {
        // Example: with objectName "A", functionName empty, argument "e" and jsonArgument "{}",
        // the result is javascript:A.invokeWeb('e','{}').
        StringBuilder builder = new StringBuilder("javascript:");
        if (!TextUtils.isEmpty(objectName)) {
            builder.append(objectName + ".");
        }
        if (TextUtils.isEmpty(functionName)) {
            // toString writes this default back into the field, so later calls see "invokeWeb".
            functionName = "invokeWeb";
        }
        builder.append(functionName + "(");
        if (!TextUtils.isEmpty(argument)) {
            builder.append("'" + argument + "'");
        }
        if (!TextUtils.isEmpty(jsonArgument)) {
            builder.append(",'" + jsonArgument + "'");
        }
        return builder.append(")").toString();
    }
}
