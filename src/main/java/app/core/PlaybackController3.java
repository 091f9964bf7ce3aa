/*
 * Answers position, duration, seekability and playing queries for the current queue item, and
 * keeps a pending seek keyed by media path. While the current item's path equals pendingKey,
 * getCurrentPosition reports pendingSeekMs until the player can seek and has reached it.
 * restoreSeekPosition replays that seek once the current item matches. The player is reached
 * through session.playerHolder, and the queue through the host's target cast to
 * PlaybackController2.
 */
package app.core;

import android.text.TextUtils;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

public final class PlaybackController3 {
    /**
     * Evaluates to 2, the mode passed to host.updatePosition on each persisted seek.
     */
    public static final int SEEK_MODE = 1 + 1;
    public PlayerStateListener3 session;
    public boolean ready;
    public PlaybackEventRelay host;
    public long lastPositionMs;
    public TypedDelegate listener;
    public boolean ended;
    public long durationFallback;
    public boolean prepared;
    public VideoPlayInfo playInfo;
    public PlayerListener2 sourceRef;
    public boolean seekPending;
    public String pendingKey;
    public long pendingSeekMs;
    /** The queue was just replaced by a new source. */
    public boolean newSource;

    public static PlayerStateListener3 getSession(final PlaybackController3 playbackController3) {
        return playbackController3.session;
    }

    public final long getCurrentPosition() {
        // With no known duration, 0 is reported instead of reading the player.
        if (this.getDuration() <= 0L) {
            return 0L;
        }
        final PlayerManager session = this.session;
        final long positionMs = session.playerHolder.getPlayer().getCurrentPosition();
        final PlayerWrapper playerHolder = session.playerHolder;
        final PlaybackEventRelay host = this.host;
        // If the player's loaded URI differs from the queue's current playable URI, the player
        // still holds another item, so its position is not reported.
        if (playerHolder.getPlayer() != null && ((BasePlayer)playerHolder.getPlayer()).playInfo != null && ((BasePlayer)playerHolder.getPlayer()).playInfo.contentUri != null && ((PlaybackController2) host.target).mediaQueueManager.getCurrent() != null && !((BasePlayer)playerHolder.getPlayer()).playInfo.contentUri.equals((Object)((PlaybackController2) host.target).mediaQueueManager.getCurrent().getPlayableUri())) {
            return 0L;
        }
        final MediaQueueManager queueManager = ((PlaybackController2) host.target).mediaQueueManager;
        // Example: pendingSeekMs 30000 with the player not seekable at 1000 returns 30000. Once it
        // is seekable at 31000, pendingSeekMs is cleared to 0 and 31000 is returned.
        if (TextUtils.equals((CharSequence)((MediaListController) queueManager.playlist).getMediaPath(queueManager.getCurrentIndex()), (CharSequence)this.pendingKey)) {
            if (positionMs >= this.pendingSeekMs && this.isSeekable()) {
                this.pendingSeekMs = 0L;
                return positionMs;
            }
            if (!this.isSeekable() && this.pendingSeekMs > 0L) {
                return this.pendingSeekMs;
            }
        }
        return positionMs;
    }

    /**
     * The duration comes from the session, then from the current queue item if that is 0, then
     * from durationFallback if negative. A session at 0 and an item at -1 give durationFallback.
     */
    public final long getDuration() {
        final PlayerManager session = this.session;
        long n;
        if (session != null) {
            n = session.duration;
        }
        else {
            n = 0L;
        }
        long n2 = n;
        if (n == 0L) {
            n2 = n;
            if (((PlaybackController2) this.host.target).mediaQueueManager.getCurrent() != null) {
                n2 = ((PlaybackController2) this.host.target).mediaQueueManager.getCurrent().getDuration();
            }
        }
        long durationFallback = n2;
        if (n2 < 0L) {
            durationFallback = this.durationFallback;
        }
        return durationFallback;
    }

    /**
     * Seekable means a session exists and its player can seek in the current item, paused or playing.
     */
    public final boolean isSeekable() {
        // Supports both the app's PlayerControls and a media3 Player; any other object, or no
        // session, gives false.
        Object player = this.session != null ? this.session.playerHolder.getPlayer() : null;
        if (player instanceof PlayerControls) {
            return ((PlayerControls) player).isCurrentMediaItemSeekable();
        }
        return player instanceof androidx.media3.common.Player && ((androidx.media3.common.Player) player).isCurrentMediaItemSeekable();
    }

    public final void restoreSeekPosition() {
        if (!TextUtils.isEmpty((CharSequence)this.pendingKey)) {
            final MediaQueueManager queueManager = ((PlaybackController2) this.host.target).mediaQueueManager;
            if (TextUtils.equals((CharSequence)((MediaListController) queueManager.playlist).getMediaPath(queueManager.getCurrentIndex()), (CharSequence)this.pendingKey)) {
                if (this.pendingSeekMs > 0L) {
                    this.seekWithPersist(this.pendingSeekMs);
                }
                return;
            }
        }
        // An empty key or a different current item clears pendingKey so later position queries
        // stop applying it; a matching key with pendingSeekMs 0 keeps it.
        this.pendingKey = null;
    }

    public final void seekWithPersist(final long n) {
        // Before ready is set, the seek is dropped, not queued.
        if (this.ready) {
            this.session.playerHolder.getPlayer().seekTo(n);
            this.host.updatePosition(n, PlaybackController3.SEEK_MODE);
            // A seek made while a pending seek is outstanding moves the remembered target; once
            // pendingSeekMs is 0 it stays 0.
            if (this.pendingSeekMs > 0L) {
                this.pendingSeekMs = n;
            }
        }
    }

    public final void seekQuietly(final long positionMs) {
        // Skips the ready check, host notification and pending update done by seekWithPersist;
        // session must be non-null.
        this.session.playerHolder.getPlayer().seekTo(positionMs);
    }

    public final boolean isPlaying() {
        Object player = this.session != null ? this.session.playerHolder.getPlayer() : null;
        if (player instanceof PlayerControls) {
            return ((PlayerControls) player).isPlaying();
        }
        return player instanceof androidx.media3.common.Player && ((androidx.media3.common.Player) player).isPlaying();
    }
}
