/*
 * Declares owner-keyed allocation that reports success and release returning continuations.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract class ContinuationPool {
    public abstract boolean allocateLocked(Object owner);

    public abstract Continuation[] freeLocked(Object owner);
}
