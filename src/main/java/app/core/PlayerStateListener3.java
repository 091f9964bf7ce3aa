/*
 * Reacts to player state changes inside the playback service. It refreshes cached state, restarts
 * a delayed reset task, broadcasts a play-status event and notifies each registered listener; in
 * state 3 it also applies a pending seek and reports video info and the audio session.
 * isInPlaylist tells whether the player's supported track kinds include a given kind.
 */
package app.core;

import android.os.Bundle;

import com.tordevio.larkplayer.eventbus.PlayStatusEvent;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerStateListener3 extends PlayerManager {
    public PlayerStateListener3(PlaybackService context, PlaybackController3 holder) {
        super(context, holder);
    }

    @Override
    public final void onPlayerStateChanged(boolean isPlaying, int playbackState) {
        SystemUtils.isDebugLoggerEnabled();
        this.stopped = isPlaying;
        this.duration = this.playerHolder.getPlayer().getDuration();
        // Removing before posting keeps this path from stacking resetTask posts, so each state
        // change restarts the delay.
        this.handler.removeCallbacks(this.resetTask);
        this.handler.postDelayed(this.resetTask, this.resetDelay);

        PlayStatusEvent playStatusEvent = new PlayStatusEvent();
        playStatusEvent.playing = isPlaying;
        SystemUtils.postParcelableEvent(playStatusEvent);

        for (PlayerListener2 playerListener2 : (CopyOnWriteArrayList<PlayerListener2>) this.listeners) {
            playerListener2.onPlayerStateChanged(isPlaying, playbackState);
        }

        if (playbackState == 3) {
            float pendingSeekFraction = this.pendingSpeed;
            // Only fractions from 0 to 1 seek; 0.25 calls seekToFraction(0.25), while a negative
            // value is skipped.
            if (!(pendingSeekFraction < 0.0f) && !(pendingSeekFraction > 1.0f)) {
                seekToFraction(pendingSeekFraction);
            }
            VideoPlayInfo videoPlayInfo = ((BasePlayer) this.playerHolder.getPlayer()).playInfo;
            if (videoPlayInfo != null) {
                try {
                    // Enqueueing needs the bridged service; failures are printed and swallowed so
                    // the listener keeps running, and the main-thread post below happens whether
                    // or not enqueueing did.
                    if (MediaBridge.service.get() != null) {
                        ScanScheduler.enqueueVideoInfo(videoPlayInfo, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getLocalizedMessage();
                }
                LazyHolder lazy = MediaWrapperUtils.preferencesLazy;
                MainThreadExecutor.post(new ActionRunnable2(13, videoPlayInfo));
            }
        }
        // The audio session id goes to the media provider only when playback is active, the state
        // is 3 and the service is available.
        if (isPlaying && playbackState == 3) {
            int audioSessionId = this.playerHolder.getPlayer().getAudioSessionId();
            try {
                if (MediaBridge.service.get() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("audioSessionId", audioSessionId);
                    MediaProviderCalls.call("setAudioSessionId", bundle);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                e2.getLocalizedMessage();
            }
        }
    }

    public final boolean isInPlaylist(TrackKind trackKind) {
        Set trackKinds = this.playerHolder.getPlayer().getSupportedTrackKinds();
        return trackKinds != null && trackKinds.contains(trackKind);
    }
}
