/*
 * Kotlin coroutine state for MediaScanManager.handleWhatsAppVoiceNotes. On resume it stores the
 * result, sets the sign bit of labelIndex, and calls that method again with itself so the method
 * continues from its saved state.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendingMethodContinuation extends ContinuationImpl {
    public MediaScanManager flow;
    public final MediaScanManager owner;
    public int labelIndex;
    public Object result;

    public SuspendingMethodContinuation(final MediaScanManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.handleWhatsAppVoiceNotes(this);
    }
}
