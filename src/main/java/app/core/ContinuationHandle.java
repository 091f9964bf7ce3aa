package app.core;

import kotlin.coroutines.Continuation;

/**
 * Declares no members; it only narrows Continuation to the waiter that a pending send resumes.
 */
public interface ContinuationHandle extends Continuation {
}
