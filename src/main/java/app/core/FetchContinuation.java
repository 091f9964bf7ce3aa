/*
 * Continuation state for MediaScanManager.onMediaLibraryPrepared. When resumed, it stores the
 * result, sets the sign bit of label and calls that method again with itself, so the call can go
 * on from where it suspended.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public MediaScanManager owner;
    public int label;
    public Object result;
    public final MediaScanManager fetcher;

    public FetchContinuation(MediaScanManager mn, Continuation continuation) {
        super(continuation);
        this.fetcher = mn;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return fetcher.onMediaLibraryPrepared(this);
    }
}
