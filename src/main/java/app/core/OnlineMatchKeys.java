/*
 * Holds a fixed list of ten key names for online match data. When the class is first loaded, it
 * passes OnlineMatchInitializer to LazyFactory2.createWithMode in SYNCHRONIZED mode.
 */
package app.core;

public final class OnlineMatchKeys {

    public static final String[] MATCH_KEYS = {
            "online_id",
            "matche_title",
            "album_id",
            "album_name",
            "album_cover",
            "album_action",
            "artist_list_json",
            "tme_id",
            "match_status",
            "backgrounds"
    };

    static {
        LazyFactory2.createWithMode(LazyMode.SYNCHRONIZED, OnlineMatchInitializer.INSTANCE);
    }

}
