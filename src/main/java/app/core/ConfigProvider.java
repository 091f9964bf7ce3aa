/*
 * Supplies remote configs with built-in fallbacks. Each of four shared instances picks, by its
 * type, one config class and key, and reads it through LazyFactory2.read. It returns the object
 * that was read or, when the read gives null, a default built here. Every invoke that misses makes
 * a new default object.
 */
package app.core;

import com.tordevio.larkplayer.config.GoogleReviewConfig;
import com.tordevio.larkplayer.config.MusicTabsConfig;
import com.tordevio.larkplayer.config.OnlineSearchConfig;
import com.tordevio.larkplayer.config.RemoteBackgroundConfig;

import java.util.Map;
import kotlin.jvm.internal.Lambda;

public final class ConfigProvider extends Lambda implements NoArgFunction {
    public static final ConfigProvider GOOGLE_REVIEW = new ConfigProvider(0);
    public static final ConfigProvider ONLINE_SEARCH = new ConfigProvider(1);
    public static final ConfigProvider REMOTE_BACKGROUND = new ConfigProvider(2);
    public static final ConfigProvider MUSIC_TABS = new ConfigProvider(3);
    public final int type;

    public ConfigProvider(int i) {
        super(0);
        this.type = i;
    }

    @Override
    public final Object invoke() {
        // j is a long so the products below stay in long arithmetic: 816 * 3,600,000 =
        // 2,937,600,000, more than an int can hold, while 72 * 3,600,000 = 259,200,000.
        long j = 3600000;
        switch (this.type) {
            case 0:
                GoogleReviewConfig googleReviewConfig = (GoogleReviewConfig) LazyFactory2.read(GoogleReviewConfig.class, "google_review_config");
                return googleReviewConfig == null ? new GoogleReviewConfig(72 * j, 816 * j, 100, 0) : googleReviewConfig;
            case 1:
                OnlineSearchConfig onlineSearchConfig = (OnlineSearchConfig) LazyFactory2.read(OnlineSearchConfig.class, "online_search_config");
                return onlineSearchConfig == null ? new OnlineSearchConfig(true, "google") : onlineSearchConfig;
            case 2:
                RemoteBackgroundConfig remoteBackgroundConfig = (RemoteBackgroundConfig) LazyFactory2.read(RemoteBackgroundConfig.class, RemoteBackgroundConfig.KEY_CONFIG);
                return remoteBackgroundConfig == null ? new RemoteBackgroundConfig(true, 3, 2, 5, 1) : remoteBackgroundConfig;
            // Type 3, and any other value outside 0 to 2, falls here.
            default:
                MusicTabsConfig musicTabsConfig = (MusicTabsConfig) LazyFactory2.read(MusicTabsConfig.class, "music_tabs_config");
                if (musicTabsConfig == null) {
                    // Fallback tab map: six pairs of a number and a tab name, passed in this order
                    // to MapUtils3.mapOf.
                    Pair2[] pairs = new Pair2[6];
                    pairs[0] = new Pair2(1, "for_you");
                    pairs[1] = new Pair2(2, "songs");
                    pairs[2] = new Pair2(3, "playlists");
                    pairs[3] = new Pair2(5, "albums");
                    pairs[4] = new Pair2(6, "artists");
                    pairs[5] = new Pair2(4, "folder");

                    Map map = MapUtils3.mapOf(pairs);
                    return new MusicTabsConfig(map);

                }
                return musicTabsConfig;
        }
    }
}
