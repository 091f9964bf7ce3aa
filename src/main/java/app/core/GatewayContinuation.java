/*
 * Holds the suspended state of PlaybackErrorHandler.resolveMediaUri so that, when resumed, the
 * call re-enters that method with the stored result and fields.
 */
package app.core;

import com.alvatix.exoplayer.impl.PlaybackExceptionDetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GatewayContinuation extends ContinuationImpl {
    public final PlaybackErrorHandler owner;
    public int label;
    public Object result;
    public PlaybackErrorHandler controller;
    public PlaybackExceptionDetail exceptionDetail;

    public GatewayContinuation(PlaybackErrorHandler playbackErrorHandler, Continuation continuation) {
        super(continuation);
        this.owner = playbackErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit on label while keeping its lower bits, then re-enters resolveMediaUri
        // with null arguments and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveMediaUri(null, null, this);
    }
}
