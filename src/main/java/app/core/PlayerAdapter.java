package app.core;

/**
 * A handle on the playback service's player core that the playback facade keeps (it keeps two,
 * over the same core).
 */
public final class PlayerAdapter {
    public final PlayerStateListener3 player;

    public PlayerAdapter(PlayerStateListener3 player) {
        this.player = player;
    }

    /** Whether the current player offers the given kind of track. */
    public final boolean supports(TrackKind kind) {
        return this.player.isInPlaylist(kind);
    }
}
