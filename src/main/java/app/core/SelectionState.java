package app.core;

import java.util.HashSet;

/**
 * Two sets of entries held for a host component.
 */
public final class SelectionState {

    /**
     * Both sets are public and final: callers may change their contents but never replace them.
     */
    public final HashSet selected = new HashSet();
    public final HashSet pending  = new HashSet();
    public final Component host;

    public SelectionState(Component host) {
        this.host = host;
    }

    public final boolean isSelectionEmpty() {
        return selected.isEmpty();
    }
}
