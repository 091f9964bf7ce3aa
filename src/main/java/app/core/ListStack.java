package app.core;

import java.util.ArrayList;

public final class ListStack {

    public final ArrayList items;

    public ListStack() {
        ArrayList arrayList = new ArrayList<>();
        items = arrayList;
    }

    /**
     * Does nothing when the list is empty. With any item, it never returns normally.
     */
    public final void removeLastItem() {
        int i = ListUtils.lastIndexOfList(items);
        if (i > -1) {
            Assertions.fail(items.get(i));
            throw null;
        }
    }
}
