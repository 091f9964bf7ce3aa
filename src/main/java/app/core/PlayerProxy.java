package app.core;

import com.alvatix.exoplayer.impl.TrackInfo;

/**
 * Calls on the playback service's local player, named as the video screen names them. A call
 * while no local player plays throws, and the callers report it.
 */
public final class PlayerProxy {

    /** The value a named call gave. */
    public static final class Result {
        public final Object value;

        public Result(Object value) {
            this.value = value;
        }

        public final int asInt() {
            return ((Number) this.value).intValue();
        }

        public final TrackInfo[] asTrackInfos() {
            return (TrackInfo[]) this.value;
        }
    }

    public final Result call(String name) {
        LocalExoPlayer player = requirePlayer(name);
        switch (name) {
            case "getAudioTracksCount":
                return new Result(player.getAudioTrackCount());
            case "getAudioTracks":
                return new Result(player.getAudioTracks());
            default:
                throw new IllegalArgumentException("unknown player call " + name);
        }
    }

    /** Selects the audio track by id; null turns audio off. */
    public final void setAudioTrack(String trackId) {
        requirePlayer("setAudioTrack").selectAudioTrack(trackId);
    }

    private static LocalExoPlayer requirePlayer(String name) {
        LocalExoPlayer player = PlaybackManager2.localPlayer();
        if (player == null) {
            throw new IllegalStateException(name + ": no local player");
        }
        return player;
    }
}
