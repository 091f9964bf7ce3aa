package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of the play statistics from the app preferences; kind picks which: 0 the video play
 * count, 1 the first channel, 2 the song play count, 3 the total video played time, 4 the total
 * song played time.
 */
public final class PrefsReader implements Function0<Object> {
    public final int kind;

    public PrefsReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AppPrefs.getPrefs().getInt("video_play_count", 0);
            case 1:
                return AppPrefs.getPrefs().getString("key_first_channel", null);
            case 2:
                return AppPrefs.getPrefs().getInt("KEY_SONG_PLAY_COUNT", 0);
            case 3:
                return AppPrefs.getPrefs().getLong("video_played_time", 0L);
            default:
                return AppPrefs.getPrefs().getLong("song_played_time", 0L);
        }
    }
}
