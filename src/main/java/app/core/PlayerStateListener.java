/*
 * On each playback state change, records the current time in a DebugLog field for the state
 * reached, but only while a DebugLog timing run is active. It then cancels the owner's pending
 * task.
 */
package app.core;

public final class PlayerStateListener extends PlayerEventListener {
    public final PlaybackManager owner;

    public PlayerStateListener(PlaybackManager playbackManager) {
        this.owner = playbackManager;
    }

    @Override
    public final void onPlaybackStateChanged(boolean z, int state) {
        // States 2, 3, 10001 and 10003 each stamp their own field, and only when startTime is
        // non-zero; e.g. state 3 sets readyTime, and any other state stamps nothing.
        if (state != 2) {
            if (state != 3) {
                if (state != 10001) {
                    if (state == 10003 && DebugLog.startTime != 0L) {
                        DebugLog.state10003Time = System.currentTimeMillis();
                    }
                } else if (DebugLog.startTime != 0L) {
                    DebugLog.state10001Time = System.currentTimeMillis();
                }
            } else if (DebugLog.startTime != 0L) {
                DebugLog.readyTime = System.currentTimeMillis();
            }
        } else if (DebugLog.startTime != 0L) {
            DebugLog.bufferingTime = System.currentTimeMillis();
        }
        // Runs for every state, including those that record no time.
        this.owner.cancelPendingTask();
    }
}
