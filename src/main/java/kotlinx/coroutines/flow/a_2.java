package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

/**
 * A flow step whose b may suspend; FlowCollectContinuation re-enters it when it resumes.
 */
public interface a_2 {
    Object b(Object value, Continuation continuation);
}
