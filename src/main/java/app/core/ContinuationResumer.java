/*
 * Callback that resumes a suspended coroutine with the value a stream delivered, unwrapping it
 * first when kind is 3.
 */
package app.core;

import com.tordevio.larkplayer.module.feedback.model.TicketSearchResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Resumes a waiting coroutine with a stream's value. Kind 3: the tickets of a ticket search. */
public final class ContinuationResumer extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Continuation continuation;
    public final int kind;

    public ContinuationResumer(Continuation continuation, int kind) {
        // Arity 1: the lambda takes the delivered value.
        super(1);
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 3) {
            TicketSearchResult result = (TicketSearchResult) value;
            // A null search result resumes the coroutine with null instead of failing on the
            // unwrap.
            continuation.resumeWith(result == null ? null : result.getResults());
        } else {
            // Every other kind passes the value through unchanged.
            continuation.resumeWith(value);
        }
        return Unit.INSTANCE;
    }
}
