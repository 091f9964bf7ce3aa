package app.core;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Keeps the owner's audio session id in step with the player's, for getSessionId.
 */
public final class PlayerStateObserver implements AnalyticsListener {
    public final LocalExoPlayer owner;

    public PlayerStateObserver(LocalExoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onAudioSessionIdChanged(AnalyticsListener.EventTime eventTime, int audioSessionId) {
        this.owner.audioSessionId = audioSessionId;
    }
}
