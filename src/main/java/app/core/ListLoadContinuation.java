/*
 * Saves the state of a suspended requestSystemDelete call between resumptions. On resume it stores
 * the result, sets the sign bit of label and re-enters requestSystemDelete with itself.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public final MediaDeleter owner;
    public List items;
    public Object result;
    public int label;

    public ListLoadContinuation(MediaDeleter mediaDeleter, Continuation continuation) {
        super(continuation);
        this.owner = mediaDeleter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells requestSystemDelete that it is being resumed with this object, so it
        // continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return owner.requestSystemDelete(null, null, false, this);
    }
}
