package app.core;

import java.util.List;

/**
 * Holds one list that getItems returns and invoke pushes into a target.
 */
public final class ListAction implements ListenerEvent, ListProvider {
    public final List items;

    public ListAction(List items) {
        this.items = items;
    }

    @Override
    public final List getItems() {
        int kill = LogConstants.EVENT_MANAGE_WEBPAGE;
        return items;
    }

    /**
     * The target must be a BooleanTarget, or the cast throws ClassCastException.
     */
    @Override
    public final void invoke(Object target) {
        ((BooleanTarget)target).setItems(items);
    }
}
