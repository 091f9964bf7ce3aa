package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache handler of the playback service: restores the last saved play list and keeps the stored
 * list, positions and current item up to date. loadTask is the load now running, if any.
 */
public final class PlaylistLoader2 extends BaseController {
    public final PlaybackManager playbackCallback;
    public final PlaybackManager playback;
    public final PlaybackManager listener;
    public DeferredTask2 loadTask;

    public PlaylistLoader2(PlaybackManager host, PlaybackManager callback) {
        super(host, callback);
        this.playbackCallback = callback;
        this.playback = host;
        this.listener = callback;
    }

    /** The stored list holds space-separated, uri-encoded locations. */
    public static String[] parsePlaylist(PlaylistLoader2 loader, String list, boolean isMusic) {
        if (TextUtils.isEmpty(list)) {
            return new String[0];
        }
        ArrayList<String> locations = new ArrayList<>();
        for (String location : list.trim().split(" ")) {
            if (!location.isEmpty()) {
                locations.add(location);
            }
        }
        return locations.toArray(new String[0]);
    }

    /**
     * A list that gained a target location is stored again, in the stored form, so a later
     * restore finds the target in it.
     */
    public static void savePlaylist(PlaylistLoader2 loader, List<String> locations, String targetUri) {
        if (TextUtils.isEmpty(targetUri) || !AppVersionUtils.preferencesReady) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String location : locations) {
            sb.append(' ').append(Uri.encode(location));
        }
        boolean video = loader.host.videoState != null && loader.host.videoState.videoMode;
        synchronized (loader) {
            AppVersionUtils.preferences.prefs.edit().putString(video ? "media_list" : "audio_list", sb.toString().trim()).apply();
        }
    }
}
