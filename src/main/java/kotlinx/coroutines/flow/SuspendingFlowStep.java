package kotlinx.coroutines.flow;

import kotlin.coroutines.Continuation;

/**
 * A flow step whose invoke may suspend; FlowCollectContinuation re-enters it when it resumes.
 */
public interface SuspendingFlowStep {
    Object invoke(Object value, Continuation continuation);
}
