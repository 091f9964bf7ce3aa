package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owns a suspending step that a continuation resumes: resume returns the step's result, or
 * COROUTINE_SUSPENDED while it waits.
 */
public interface ResumeOwner {
    Object resume(Continuation continuation);
}
