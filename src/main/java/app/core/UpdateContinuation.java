package app.core;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationImpl {
    public final Owner2 this$0;
    public int label;
    public Object L$0;
    public CapturedState L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public OneArgFunction L$5;
    public Object result;

    public UpdateContinuation(Owner2 owner2, Continuation continuation2) {
        super(continuation2);
        this.this$0 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit of label tells update it is being resumed with this continuation
        // and its stored result instead of starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, this);
    }
}
