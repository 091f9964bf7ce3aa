package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspending step that SuspendStateMachine enters again, with its saved state, when it resumes.
 */
public interface TaskCallbackAdapter {
    Object transform(Object value, Continuation continuation);
}
