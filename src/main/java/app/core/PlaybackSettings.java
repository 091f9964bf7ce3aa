package app.core;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaybackSettings {
    public static final PlaybackSettings DEFAULT = new PlaybackSettings(1f, 1f);
    public static final PlaybackSettings INSTANCE = DEFAULT;

    static {
        AndroidAudio.intToKey(0);
        AndroidAudio.intToKey(1);
    }

    public final float speed;
    public final float pitch;

    public PlaybackSettings(float speed, float pitch) {
        // Both values must be positive. This also rules out NaN and negative zero.
        AppUtils4.checkArgumentFlag(speed > 0);
        AppUtils4.checkArgumentFlag(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // Speed in thousandths, rounded: 1.5f gives 1500, and 0.3333f gives 333.
        speedMillis = Math.round(speed * 1000f);
    }

    /**
     * The result stays in thousandths. 2,000,000 at speed 1.5 gives 3,000,000,000.
     */
    public long scaleDuration(long mediaDurationUs) {
        return mediaDurationUs * speedMillis;
    }

    /**
     * Returns new playback settings obtained by setting the {@code speed}, keeping the current
     * {@code pitch} value.
     */
    public PlaybackSettings withSpeed(float speed) {
        return new PlaybackSettings(speed, this.pitch);
    }

    public final int speedMillis;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackSettings other = (PlaybackSettings) obj;
        // Exact float comparison agrees with the raw-bit hashCode because both values are positive
        // and not NaN.
        return this.speed == other.speed && this.pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    @Override
    public String toString() {
        int sdkInt = AndroidAudio.SDK_INT;
        // Locale.US keeps a dot as the decimal separator whatever the device locale.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }

    /**
     * Lists that songs can leave without their files being deleted: playlists, the play queue,
     * recently played and history.
     */
    public static boolean isCheckboxSource(String source) {
        if (source == null) {
            return false;
        }
        return source.contains("playlist") || source.contains("queue") || source.startsWith("recently")
                || source.contains("history");
    }

    /** The source name that a list page reports, without surrounding blanks. */
    public static String normalizeSource(String source) {
        return source == null ? "" : source.trim();
    }

    /** The liked songs list. */
    public static boolean isLikeSource(String source) {
        return source != null && source.startsWith("like");
    }

    /** Playlists that the user created. */
    public static boolean isLocalSource(String source) {
        return source != null && source.startsWith("created");
    }

    public static boolean isArtistSource(String source) {
        return source != null && source.startsWith("artist");
    }

    public static boolean isAlbumSource(String source) {
        return source != null && source.startsWith("album");
    }

    public static boolean isMostPlayed(String source) {
        return source != null && source.startsWith("mostly");
    }

    /** Only the user's own playlists can be arranged or deleted. */
    public static boolean isPlaylistEditable(String source) {
        return isLocalSource(source);
    }

    /** The user's own playlists and the liked list take new songs. */
    public static boolean isAddSongsEnabled(String source) {
        return isLocalSource(source) || isLikeSource(source);
    }

    /** Recently added or played lists. */
    public static boolean isRecentSource(String source) {
        return source != null && source.contains("recent");
    }

    /** Sources whose stop records keep the playlist id: playlists, the liked list and the user's own. */
    public static boolean isTrackedSource(String source) {
        return isPlaylistSource(source) || isLikeSource(source) || isLocalSource(source);
    }

    /** A playlist's own song list. */
    public static boolean isPlaylistSource(String source) {
        return source != null && source.contains("playlist");
    }

    /** The header colour of a playlist page that has no cover of its own, by the page's source. */
    public static int colorOf(String source) {
        if (isLikeSource(source)) {
            return 0xFFD84A5E;
        }
        if (isMostPlayed(source) || (source != null && source.startsWith("mostly"))) {
            return 0xFFE98A2B;
        }
        if (isRecentSource(source)) {
            return 0xFF3D7BD9;
        }
        return 0xFF454552;
    }

    /** The tag of a playlist row by its type: 2 the liked list, 3 the recent one, 4 the most played. */
    public static String getPlaylistTag(int type) {
        switch (type) {
            case 2:
                return "like";
            case 3:
                return "recently";
            case 4:
                return "mostly";
            default:
                return "";
        }
    }

    /** The kind of a playlist row by its type: 1 the row that makes a new playlist, 6 one of the user's own. */
    public static String getPlaylistType(int type) {
        switch (type) {
            case 1:
                return "new_playlist";
            case 6:
                return "created";
            default:
                return getPlaylistTag(type);
        }
    }

    /** The colour attr that tints a playlist tag's icon. */
    public static int getTagColor(String tag) {
        return "like".equals(tag) ? R.attr.warn_content : R.attr.brand_main;
    }

    /** Placeholder covers of a playlist row, by theme id, for its tag. */
    public static Map getCoverColors(String tag) {
        return themeMap(R.drawable.ic_playlist_big_default_cover_day, R.drawable.ic_playlist_big_default_cover_night);
    }

    /** Placeholder covers of a video playlist of the given type, by theme id. */
    public static Map eventParams(String type) {
        return themeMap(R.drawable.pic_video_cover_holder, R.drawable.pic_video_cover_holder_night);
    }

    /** Placeholder covers of the playlist that a page's source names, by theme id. */
    public static Map buildSourceMap(String source) {
        return themeMap(R.drawable.ic_playlist_big_default_cover_day, R.drawable.ic_playlist_big_default_cover_night);
    }

    // Theme ids: 2000 the light theme, 1000 the dark one.
    private static Map themeMap(int lightRes, int darkRes) {
        HashMap map = new HashMap();
        map.put(2000, lightRes);
        map.put(1000, darkRes);
        return map;
    }
}
