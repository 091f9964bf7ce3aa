/*
 * Single method taking a SuspendFunction and a Kotlin Continuation, returning an Object.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendTransformer {
    Object transform(SuspendFunction collector, Continuation continuation);
}
