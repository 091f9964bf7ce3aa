package app.core;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Appends one line, in the given colour, to the web page's on-screen debug log inside container.
 * The log is a TextView that the first line adds to the container.
 */
public final class DebugPrinter implements Runnable {
    private static final String LOG_TAG = "hybrid_debug_log";

    public final View container;
    public final WebView webView;
    public final String message;
    public final int color;

    public DebugPrinter(View container, WebView webView, String message, int color) {
        this.container = container;
        this.webView = webView;
        this.message = message;
        this.color = color;
    }

    @Override
    public void run() {
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        TextView log = group.findViewWithTag(LOG_TAG);
        if (log == null) {
            log = new TextView(group.getContext());
            log.setTag(LOG_TAG);
            log.setTextSize(10);
            group.addView(log);
        }
        SpannableString line = new SpannableString(message + "\n");
        line.setSpan(new ForegroundColorSpan(color), 0, line.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        log.append(line);
    }
}
