/*
 * Subtype of Kotlin's Continuation that adds no members.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface SuspendContinuation2 extends Continuation {
}
