/*
 * Maps a strategy kind to the keys, type tag and local song list of an audio strategy. The
 * constructor passes kind to the superclass and keeps it, and getPrimaryKey, getType and
 * queryMedia each switch on it. Any kind other than 0, 1 or 2 falls to the all-songs case, so kind
 * 7 gives "Audio Songs", "songs" and every local audio. getSecondaryKey reuses the primary key.
 */
package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Strategy;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local songs that an audio strategy offers, by kind: 0 the last added first, 1 the liked
 * songs, 2 the most played and 3 all songs.
 */
public final class AudioPatternSource extends PlaylistStrategy {
    /**
     * Read on every call of the switches below, never changed after construction.
     */
    public final int kind;

    public AudioPatternSource(int kind) {
        super(kind);
        this.kind = kind;
    }

    @Override
    public final String getPrimaryKey() {
        switch (this.kind) {
            case 0:
                return "Audio Last Add";
            case 1:
                return "Audio Liked";
            case 2:
                return "Audio Mostly";
            default:
                return "Audio Songs";
        }
    }

    @Override
    public final String getSecondaryKey() {
        return getPrimaryKey();
    }

    @Override
    public final List queryMedia(Strategy strategy) {
        strategy.toString();
        SystemUtils.isDebugLoggerEnabled();
        switch (this.kind) {
            case 0:
                return PlaybackTimer.getMediaList();
            case 1: {
                ArrayList<MediaWrapper> liked = new ArrayList<>();
                // Keeps only the playlist items that are MediaWrapper audio, in their order;
                // anything else is skipped, so an empty or all-video list gives an empty result.
                for (Object item : PlaylistManager.getPlaylistItems()) {
                    if (item instanceof MediaWrapper && ((MediaWrapper) item).isAudio()) {
                        liked.add((MediaWrapper) item);
                    }
                }
                return liked;
            }
            case 2:
                return PlaylistManager.getMostPlayed(MediaWrapper.TYPE_AUDIO);
            // Kinds 3 and up all land here.
            default:
                return PlaylistManager.store.localSource.getAudios();
        }
    }

    @Override
    public final String getType() {
        switch (this.kind) {
            case 0:
                return "last_add";
            case 1:
                return "liked";
            case 2:
                return "mostly";
            default:
                return "songs";
        }
    }
}
