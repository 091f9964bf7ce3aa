/*
 * Holds the suspended state of PlayQueueShuffler.buildShuffledQueue between resumptions. The
 * media, cursor, result and label fields carry its locals and resume point across suspension.
 * invokeSuspend stores the result, marks the label and re-enters the shuffler with this same
 * continuation.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;

public final class MediaContinuation extends ContinuationImpl {
    public MediaWrapper media;
    public ChildJobHolder cursor;
    public Object result;
    public int label;
    public final PlayQueueShuffler owner;

    public MediaContinuation(PlayQueueShuffler playQueueShuffler, Continuation continuation) {
        super(continuation);
        this.owner = playQueueShuffler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits that record the resume point.
        this.label |= Integer.MIN_VALUE;
        return PlayQueueShuffler.buildShuffledQueue(this.owner, null, this);
    }
}
