package app.core;

import kotlin.coroutines.Continuation;

/**
 * The cancellable continuation of a suspended callback call, resumed through emit.
 */
public class FlowOwnerImpl extends FlowOwner {
    public FlowOwnerImpl(Continuation delegate, int resumeMode) {
        super(delegate, resumeMode);
    }
}
