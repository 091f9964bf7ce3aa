package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for FeedbackHelper.fetchTickets. result and label are the fields read when the
 * call resumes.
 */
public final class ResumeContinuation extends SuspendCallContinuation {
    public int label;
    public final FeedbackHelper owner;
    public Object result;

    public ResumeContinuation(FeedbackHelper feedbackHelper, Continuation continuation) {
        super(continuation);
        this.owner = feedbackHelper;
    }

    @Override
    public final Object l(Object obj) {
        // store the result and flag the resume before re-entering the suspend call
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders. With the high bit set, fetchTickets is
        // expected to resume from this object's stored state.
        return this.owner.fetchTickets(null, false, this);
    }
}
