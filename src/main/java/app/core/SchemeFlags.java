package app.core;

import android.net.Uri;

/**
 * The display flags that a link carries in its "lp_and_widget" query parameter: 1 a themed
 * status bar, 2 no status bar, 4 no mini player, 8 a toolbar. A link without the parameter, or
 * with one that is not a number, has none.
 */
public final class SchemeFlags {

    private SchemeFlags() {
    }

    public static int getFlags(String link) {
        if (link == null) {
            return 0;
        }
        try {
            String value = Uri.parse(link).getQueryParameter("lp_and_widget");
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
