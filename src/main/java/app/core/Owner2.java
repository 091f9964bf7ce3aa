package app.core;

import kotlin.coroutines.Continuation;

/**
 * Owns a suspending update that UpdateContinuation enters again, with its saved state, when it
 * resumes.
 */
public interface Owner2 {
    Object update(Object value, Continuation continuation);
}
