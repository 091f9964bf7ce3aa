/*
 * Binder stub that receives playback callbacks under the IPlaybackCallerHelper interface
 * descriptor and copies them into a shared PlaybackDataHelper. It then notifies that helper's
 * listeners on the main thread. Mode changes go to the session listener when one is set, and to
 * the shared store otherwise.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * @see PlaybackDataHelper
 */
public final class PlaybackCallerStub extends PlaybackCallerStub2 {
    public final PlaybackDataHelper playbackState;

    public PlaybackCallerStub(PlaybackDataHelper playbackDataHelper) {
        playbackState = playbackDataHelper;
        attachInterface(this, "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackCallerHelper");
    }

    @Override
    public final void updatePlaybackState(int state, long time, boolean prepared) {
        try {
            playbackState.isPrepared = prepared;
            // The time is stored only for state 2; other states change just the prepared flag.
            if (state == 2) {
                playbackState.lastUpdateTime = time;
            }
            playbackState.getClass();
            // The screens registered through PlaybackManager2.registerCallback hear of the new state.
            MainThreadExecutor.runOnMain(() -> {
                // The listeners are read when the task runs on the main thread, not when the
                // callback arrives.
                for (Object listener : playbackState.listeners) {
                    ((ListObserverBase) listener).onStatusChanged(state);
                }
            });
        } catch (Exception e) {
            // Errors are printed and not rethrown, so the binder caller sees no failure.
            e.printStackTrace();
        }
    }

    /**
     * Invoked via AIDL to set the current media.
     */
    @Override
    public final void setCurrentMedia(MediaWrapper media) {
        try {
            PlaybackDataHelper state = playbackState;
            state.currentMedia = media;
            if (media != null) {
                // A new media sets lastUpdateTime to its duration. A null media clears
                // currentMedia but keeps the last time.
                state.lastUpdateTime = media.getDuration();
            }
            // The screens registered through PlaybackManager2.registerCallback hear of the new media.
            MainThreadExecutor.runOnMain(() -> {
                for (Object listener : state.listeners) {
                    ((ListObserverBase) listener).onPlay();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setPlaybackFlags(boolean enabled, boolean notify) {
        ModeChangeListener modeChangeListener = playbackState.playbackSession;
        if (modeChangeListener != null) {
            modeChangeListener.onModeChanged(enabled, notify);
        } else {
            VideoUtils.getSharedStore().onModeChanged(enabled, notify);
        }
    }
}
