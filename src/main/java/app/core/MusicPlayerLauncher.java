package app.core;

import android.content.Intent;
import android.net.Uri;

import java.util.Collections;

/**
 * Plays an audio file that another app opened or shared (MainActivity.handleMediaShare): the playback service takes
 * it as a queue of its own and the music player opens in the mini bar. Other media go on to the video player.
 */
public final class MusicPlayerLauncher {

    private MusicPlayerLauncher() {
    }

    /** True when the intent carries audio, which then plays; false for anything else. */
    public static boolean tryLaunch(Intent intent) {
        String type = intent.getType();
        Uri uri = ViewUtils.getSharedUri(intent);
        if (type == null || !StringUtils.startsWith(type, "audio", false) || uri == null) {
            return false;
        }
        play(uri, intent.getStringExtra("key_source"));
        NavigationUtils.tryStartInMiniBar(intent);
        return true;
    }

    /** Plays the audio at the uri in the playback service, as a queue of its own; source names where it came from. */
    public static void play(Uri uri, String source) {
        PlaybackManager2.playLocations(Collections.singletonList(uri.toString()), 0, true, source, false);
    }
}
