package app.core;

/** One row of a sectioned list: its view type and what it shows. */
public final class ListRow {
    public final int viewType;
    public final Object content;

    public ListRow(int viewType, Object content) {
        this.viewType = viewType;
        this.content = content;
    }
}
