package app.core;

import android.graphics.Rect;
import android.view.View;

/** Start-up timestamps, the visible part of a view, and width folding of text for sorting. */
public final class TimeFormatter {
    /** When the app was launched; 0 until then. */
    public static long launchTime;
    /** When the first playback started after the launch. */
    public static long firstPlayTime;

    private TimeFormatter() {
    }

    /** The share of the view's area that is on screen, from 0 to 1. */
    public static float getVisibleRatio(View view) {
        int area = view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(rect)) {
            return 0f;
        }
        return (float) (rect.width() * rect.height()) / area;
    }

    /** Full-width forms (U+FF01..U+FF5E and the ideographic space) turned into their ASCII forms. */
    public static String toHalfWidth(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '\u3000') {
                chars[i] = ' ';
            } else if (c >= '\uFF01' && c <= '\uFF5E') {
                chars[i] = (char) (c - 0xFEE0);
            }
        }
        return new String(chars);
    }
}
