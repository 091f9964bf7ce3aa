package app.core;

import kotlin.coroutines.Continuation;

/**
 * A task whose execute may suspend; ContinuationState2 re-enters it when it resumes.
 */
public interface SuspendingTask {
    Object execute(Object arg, Continuation continuation);
}
