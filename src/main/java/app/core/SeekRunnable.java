/*
 * One seek step. Each run reads the current position and duration, moves one step forward or back,
 * and hands the result to the owner's listener through seekTo. When updateEpoch is 1, it reposts
 * the owner's pendingTask 100 ms later, so seeking continues while that task stays set.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class SeekRunnable implements Runnable {

    public final DelayedTaskScheduler owner;
    public final boolean isForward;
    public boolean isDone;
    public final int updateEpoch;

    public SeekRunnable(DelayedTaskScheduler wakingLock, boolean isForward, int updateEpoch) {
        this.owner = wakingLock;
        this.isForward = isForward;
        this.updateEpoch = updateEpoch;
    }

    @Override
    public final void run() {
        boolean outOfRange;
        DelayedTaskScheduler wakingLock = this.owner;
        MediaWrapper mediaWrapper = wakingLock.listener.getCurrentMedia();
        long position = wakingLock.listener.getPosition();
        long seekPosition = 0;
        long duration = 0;
        if (mediaWrapper != null) {
            duration = mediaWrapper.getDuration();
        }
        // When the media has no duration yet, it is taken from the active player and written back
        // to the current media, so later runs find it there.
        if (duration == 0) {
            PlayerManager instance = PlaybackManager2.playerManager();
            if (instance != null) {
                BasePlayer player = instance.playerHolder.getPlayer();
                if (player != null) {
                    duration = player.getDuration();
                }
            }
            if (duration != 0) {
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                if (currentMedia != null) {
                    currentMedia.setDuration(duration);
                }
            }
        }
        // Epoch 2 jumps a fixed 10000 ms; every other epoch steps by the owner's delayMillis.
        long step = this.updateEpoch == 2 ? 10000 : wakingLock.delayMillis;
        long target;
        if (this.isForward) {
            target = position + step;
        } else {
            target = position - step;
        }
        // past the end the current position is kept
        if (target > duration) {
            outOfRange = true;
        } else {
            position = target;
            outOfRange = false;
        }
        // Example: position 3000 and a backward step of 10000 give a target of -7000, which
        // becomes the position, so outOfRange is set and seekPosition stays 0.
        if (position < 0) {
            outOfRange = true;
        } else {
            seekPosition = position;
        }
        if (this.updateEpoch == 1) {
            SeekRunnable runnable = wakingLock.pendingTask;
            if (runnable != null) {
                AppGlobals.mainHandler.postDelayed(runnable, 100L);
            }
        }
        wakingLock.listener.seekTo(this.updateEpoch, seekPosition, outOfRange);
    }

    public final boolean isForward() {
        return isForward;
    }

    // getter and setter for isDone
    public final boolean isDone() {
        return isDone;
    }

    public final void setDone(boolean done) {
        isDone = done;
    }
}
