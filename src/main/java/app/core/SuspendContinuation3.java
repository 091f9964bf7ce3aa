/*
 * Continuation frame for the suspending MediaScanner2.runFastScan. Resuming stores the result and
 * re-enters runFastScan with this frame, which resumes at the step saved in label. The remaining
 * fields keep scanner state and counters across suspensions.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {

    public int first;
    public MediaScanner2 savedScanner;
    public int label;
    public Object result;
    public MediaMap second;
    public MediaMap step;
    public final MediaScanner2 scanner;

    public SuspendContinuation3(MediaScanner2 mediaScanner, Continuation continuation) {
        super(continuation);
        this.scanner = mediaScanner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit while keeping the low bits, so the saved step in label survives.
        this.label |= 0x80000000;
        return MediaScanner2.runFastScan(this.scanner, null, this);
    }
}
