/*
 * Interface with one method that takes a value and a Continuation and returns an Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendHandler {
    Object process(Object v, Continuation continuation);
}
