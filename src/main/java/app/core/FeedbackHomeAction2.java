package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the result of a feedback submit and hands it to the submit's success callback, when one
 * is set.
 */
public final class FeedbackHomeAction2 extends Lambda implements Function1 {
    public final int kind;
    public final FeedbackState state;
    public final SubmitCallbacks callbacks;

    public FeedbackHomeAction2(int kind, FeedbackState state, SubmitCallbacks callbacks) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object result) {
        Function1 onSuccess = this.callbacks.onSuccess;
        if (onSuccess != null) {
            onSuccess.invoke(result);
        }
        return Unit.INSTANCE;
    }
}
