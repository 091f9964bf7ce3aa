/*
 * Base for objects that call named JavaScript functions in a WebView. callHandler builds a
 * javascript:name(arg) URL and evaluates it. The argument is escaped and put in single quotes, and
 * the name is inserted exactly as given.
 */
package app.core;

import android.webkit.WebView;

import java.util.Arrays;

public abstract class WebViewBridge {

    public final WebView webView;

    public WebViewBridge(WebView webView) {
        if (webView == null) {
            NullChecks.throwParameterIsNull("webView");
            throw null;
        }
        this.webView = webView;
    }

    public final void callHandler(String str, String str2) {
        if (str != null) {
            String str3 = "javascript:%s(%s)";
            // A null or blank argument gives empty parentheses. Example: handler "onLoad" with
            // argument it's gives javascript:onLoad('it\'s').
            String argument = !StringUtils.isNullOrBlank(str2) ? "'" + escapeForJsString(str2) + "'" : "";
            Object[] objArr = {str, argument};
            String format = String.format(str3, Arrays.copyOf(objArr, objArr.length));
            NullChecks.checkExpressionNotNull(format, "format(...)");
            // The null callback discards any result from the script.
            this.webView.evaluateJavascript(format, null);
            return;
        }
        NullChecks.throwParameterIsNull("handlerName");
        throw null;
    }

    // Escapes a value so it stays inside a single-quoted JavaScript string literal.
    private static String escapeForJsString(String value) {
        // Backslashes are escaped first so that the backslashes added by the later replacements
        // are not doubled.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }
}
