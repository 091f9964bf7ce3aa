/*
 * Adapts a PlayerFragment to PlaybackController. Position is read from the fragment's progress
 * bar. Seeks drive both the fragment and PlaybackManager2, the two flag calls forward to the
 * fragment's seek start and end handlers, and current media comes from PlaybackManager2.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.PlayerFragment;

public final class PlayerSeekListener implements PlaybackController {
    public final PlayerFragment fragment;

    public PlayerSeekListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override
    public final long getPosition() {
        // Returns the bar's progress, not the player's position, so a drag in progress is reported
        // before it is applied.
        return this.fragment.getProgressBar().getProgress();
    }

    @Override
    public final void seekTo(int i, long j, boolean z) {
        PlayerFragment fragment = this.fragment;
        if (i != 2) {
            if (j != 0 || !z) {
                if (z) {
                    DelayedTaskScheduler scheduler = fragment.getRepeatTouchHelper();
                    if (scheduler != null) {
                        LongPressTouchListener e = scheduler.fadeInTimer;
                        e.isDisabled = true;
                        e.mainHandler.removeCallbacksAndMessages(null);
                        SeekRunnable c = scheduler.pendingTask;
                        if (c != null) {
                            AppGlobals.mainHandler.removeCallbacks(c);
                        }
                    }
                    // Seek state 2 makes the next progress tick in the fragment skip one update,
                    // as in the power-saving handler.
                    fragment.setSeekState(2);
                    fragment.playNext();
                    fragment.updateProgress(0L);
                    return;
                }
            } else {
                DelayedTaskScheduler seekScheduler = fragment.getRepeatTouchHelper();
                if (seekScheduler != null) {
                    LongPressTouchListener e2 = seekScheduler.fadeOutTimer;
                    e2.isDisabled = true;
                    e2.mainHandler.removeCallbacksAndMessages(null);
                    SeekRunnable c2 = seekScheduler.pendingTask;
                    if (c2 != null) {
                        AppGlobals.mainHandler.removeCallbacks(c2);
                    }
                }
                fragment.setSeekState(2);
                setPlaybackFlag(1, false);
            }
            fragment.updateProgress(j);
            PlaybackManager2.seekTo(j);
        }
    }

    @Override
    public final void setItemFlag(int i, boolean z) {
        this.fragment.onSeekStart(i, z);
    }

    @Override
    public final void setPlaybackFlag(int i, boolean z) {
        this.fragment.onSeekEnd(i, z);
    }

    @Override
    public final MediaWrapper getCurrentMedia() {
        return PlaybackManager2.getCurrentMedia();
    }
}
