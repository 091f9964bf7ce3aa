/*
 * Contract for a value receiver that reports whether it is closed, accepts an error, and takes
 * values through a call with a Continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public abstract interface ValueSink
{
    boolean isClosed();
    
    boolean onError(final Throwable p0);
    
    Object sendValue(final Object p0, final Continuation p1);
}
