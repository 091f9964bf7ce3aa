/*
 * Keeps playlist-guide values stored in the "pre_playlist_guide" preferences: two counters read
 * once when the class loads, and a setter for the new-tab marker.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

public abstract class PlaylistIds {
    public static int firstAddLike;
    public static final int downloadSongs;

    static {
        // The application instance must exist before this class is first touched, or class loading
        // fails.
        LarkPlayerApplication appContext = LarkPlayerApplication.instance;
        RuntimeChecks.checkExpressionNotNull(appContext, "getAppContext(...)");
        // Missing keys read as 0. firstAddLike stays mutable, while downloadSongs is fixed once
        // the class has loaded.
        firstAddLike = AppUtils2.getPrefs(appContext, "pre_playlist_guide").preferences.getInt("key_first_add_like", 0);
        LarkPlayerApplication appContext2 = LarkPlayerApplication.instance;
        RuntimeChecks.checkExpressionNotNull(appContext2, "getAppContext(...)");
        downloadSongs = AppUtils2.getPrefs(appContext2, "pre_playlist_guide").preferences.getInt("key_download_songs", 0);
    }

    public static void setPlaylistTabNew(boolean z) {
        LarkPlayerApplication appContext = LarkPlayerApplication.instance;
        RuntimeChecks.checkExpressionNotNull(appContext, "getAppContext(...)");
        PrefsEditor prefs = AppUtils2.getPrefs(appContext, "pre_playlist_guide");
        prefs.putBoolean("key_playlist_tab_new", z);
        // The value is only written here, never read back by this class.
        prefs.apply();
    }
}
