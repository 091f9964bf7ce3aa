package app.core;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * Reports of the search pages: what was searched, where the query came from, the page's tab index
 * and the kind of result shown. Also the base of the emoji text helpers, which changes nothing.
 */
public class AppUtils5 {

    /** A search that ran; positionSource may be null. */
    public static void logSearchAction(String action, String query, String queryFrom, String searchFrom, String positionSource, Integer index) {
        AnalyticsEvent event = Analytics3.logSearchEvent(action, query, queryFrom, searchFrom, positionSource);
        event.setProperty(index, "index");
        event.report();
    }

    /** A result of the given type (such as "url") that was shown or clicked. */
    public static void logUrlExposure(String action, String query, String queryFrom, String searchFrom, Integer index, String type, boolean isUrl) {
        AnalyticsEvent event = Analytics3.logSearchEvent(action, query, queryFrom, searchFrom, null);
        event.setProperty(index, "index");
        event.setProperty(type, "type");
        event.setProperty(isUrl, "is_url");
        event.report();
    }

    /**
     * A list row for the holder class; a set bit 1 of mask means data takes its default, as
     * Analytics3.createViewHolderItem gives it.
     */
    public static ItemData createViewHolderItem(Class holderClass, Object data, int mask) {
        return Analytics3.createViewHolderItem(holderClass, (mask & 2) != 0 ? new Object() : data);
    }

    /**
     * A click that starts a playlist. The trailing arguments have defaults; a set bit i of mask
     * means argument i takes its default, and the event keeps only the first three.
     */
    public static void logPlaylistDefaults(String action, String playlistSource, String positionSource, Object arg3, Object arg4, Object arg5, int mask) {
        AppActions.INSTANCE.logPlaylistDefaults(action, playlistSource, positionSource);
    }

    /** The key listener that an emoji-aware text view should use; this base keeps it as it is. */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    /** The input connection that an emoji-aware text view should hand out; this base keeps it as it is. */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /** Turns emoji processing on or off; this base has none. */
    public void setEmojiEnabled(boolean enabled) {
    }
}
