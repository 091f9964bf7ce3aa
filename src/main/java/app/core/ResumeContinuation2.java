/*
 * A continuation frame for a ResumeOwner's suspending call. l stores the resumed result, sets the
 * label's top bit and re-enters owner.resume with this frame. COROUTINE_SUSPENDED passes through
 * unchanged, and any other outcome is wrapped in ResultWrapper.
 */
package app.core;

import kotlin.coroutines.Continuation;

import app.core.SuspendCallContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeContinuation2 extends SuspendCallContinuation {
    public final ResumeOwner owner;
    public int label;
    public Object result;

    public ResumeContinuation2(ResumeOwner resumeOwner, Continuation continuation) {
        super(continuation);
        this.owner = resumeOwner;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.resume(this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
