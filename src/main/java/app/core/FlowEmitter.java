package app.core;

import kotlin.coroutines.Continuation;

/**
 * Takes the values of a flow that it collects; emit may suspend.
 */
public interface FlowEmitter {
    Object emit(Object value, Continuation continuation);
}
