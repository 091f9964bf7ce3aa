/*
 * Pairs a string tag with an optional LogSessionIdHolder and a lock object. The holder form wraps
 * a session id, while the tag-only form is tied to SDK levels below 31 and leaves the holder null.
 * Equality and the hash include lock, and every constructor creates a new lock, so two separately
 * built instances never compare equal, even with the same tag and holder; an instance equals only
 * itself.
 */
package app.core;

import android.media.metrics.LogSessionId;

import java.util.Objects;

public final class PlaybackSessionId {

    public final LogSessionIdHolder sessionIdHolder;
    public final String tag;
    public final Object lock;

    static {
        // Picks the constructor that matches the running SDK level, so the tag-only constructor's
        // SDK check is met.
        if (AndroidAudio.SDK_INT < 31) {
            new PlaybackSessionId("");
        } else {
            new PlaybackSessionId(LogSessionIdHolder.DEFAULT, "");
        }
    }

    /**
     * Wraps the raw LogSessionId in a holder and delegates to the holder constructor.
     */
    public PlaybackSessionId(LogSessionId sessionId, String tag) {
        this(new LogSessionIdHolder(sessionId), tag);
    }

    public PlaybackSessionId(LogSessionIdHolder sessionIdHolder, String tag) {
        this.sessionIdHolder = sessionIdHolder;
        this.tag = tag;
        this.lock = new Object();
    }

    public PlaybackSessionId(String tag) {
        // Passes whether SDK_INT is below 31 to checkStateFlag before any field is set.
        AppUtils4.checkStateFlag(AndroidAudio.SDK_INT < 31);
        this.tag = tag;
        this.sessionIdHolder = null;
        this.lock = new Object();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PlaybackSessionId)) {
            return false;
        } else {
            PlaybackSessionId playbackSessionId = (PlaybackSessionId) o;
            String string = playbackSessionId.tag;
            // Objects.equals on two distinct lock objects falls back to identity and is false,
            // which makes the whole comparison false for any other instance.
            return Objects.equals(this.tag, string) && Objects.equals(this.sessionIdHolder, playbackSessionId.sessionIdHolder) && Objects.equals(this.lock, playbackSessionId.lock);
        }
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.tag, this.sessionIdHolder, this.lock);
    }
}
