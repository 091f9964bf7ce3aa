package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The context that a coroutine runs in: its elements (job, dispatcher, name, error handler ...)
 * kept in one kotlin CoroutineContext; adding an element gives a new JobContext.
 */
public class JobContext implements CoroutineContext {
    public final CoroutineContext elements;

    public JobContext(CoroutineContext elements) {
        this.elements = elements;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return elements.get(key);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return elements.fold(initial, operation);
    }

    @Override
    public final JobContext plus(CoroutineContext context) {
        return new JobContext(elements.plus(context));
    }

    @Override
    public final JobContext minusKey(CoroutineContext.Key key) {
        return new JobContext(elements.minusKey(key));
    }

    @Override
    public final String toString() {
        return elements.toString();
    }
}
