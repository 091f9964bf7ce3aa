package app.core;

/**
 * One item of a task list: its group of values and the grouped entries it was built from.
 */
public final class ListItem {
    public final ItemSet group;
    public final TypedDelegate2 source;

    public ListItem(ItemSet group, TypedDelegate2 source) {
        this.group = group;
        this.source = source;
    }
}
