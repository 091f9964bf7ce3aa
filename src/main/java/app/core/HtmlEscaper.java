package app.core;

import android.text.TextUtils;

/** Escapes text for HTML, so that it can be compared with text stored escaped. */
public final class HtmlEscaper {
    private HtmlEscaper() {
    }

    public static String escape(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
