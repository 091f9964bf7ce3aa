package app.core;

import android.net.Uri;
import android.os.Bundle;

/**
 * Writes a Bundle as "T.key=value;" entries, the form that NavigationUtils.parseBundleFromQuery
 * reads back: T is S, B, b, c, d, f, i, l or s for the value's type, and D for a nested bundle.
 * Values of other types are left out.
 */
public final class BundleSerializer {
    private BundleSerializer() {
    }

    public static String serialize(Bundle bundle, boolean encode) {
        StringBuilder out = new StringBuilder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            String prefix;
            String text;
            if (value instanceof String) {
                prefix = "S.";
                text = (String) value;
            } else if (value instanceof Boolean) {
                prefix = "B.";
                text = value.toString();
            } else if (value instanceof Byte) {
                prefix = "b.";
                text = value.toString();
            } else if (value instanceof Character) {
                prefix = "c.";
                text = value.toString();
            } else if (value instanceof Double) {
                prefix = "d.";
                text = value.toString();
            } else if (value instanceof Float) {
                prefix = "f.";
                text = value.toString();
            } else if (value instanceof Integer) {
                prefix = "i.";
                text = value.toString();
            } else if (value instanceof Long) {
                prefix = "l.";
                text = value.toString();
            } else if (value instanceof Short) {
                prefix = "s.";
                text = value.toString();
            } else if (value instanceof Bundle) {
                prefix = "D.";
                text = serialize((Bundle) value, encode);
            } else {
                continue;
            }
            out.append(prefix)
                    .append(encode ? Uri.encode(key) : key)
                    .append('=')
                    .append(encode ? Uri.encode(text) : text)
                    .append(';');
        }
        return out.toString();
    }
}
