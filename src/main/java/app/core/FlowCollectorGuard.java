package app.core;

import java.util.Map;

/**
 * A flow collector that remembers the context it collects in, element by key, so that an emission
 * from another context can be told apart.
 */
public final class FlowCollectorGuard {
    public final Map<ContextKey2, BaseItem> collectContext;

    public FlowCollectorGuard(Map<ContextKey2, BaseItem> collectContext) {
        this.collectContext = collectContext;
    }
}
