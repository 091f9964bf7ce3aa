package app.core;

import java.util.List;

public final class ListHolder {

    public static final ListHolder EMPTY;
    public final ImmutableFactory items;

    static {
        ImmutableIterator emptyIterator = ImmutableFactory.EMPTY_ITERATOR;
        // One shared instance over ArrayBackedList.EMPTY, built when the class loads.
        EMPTY = new ListHolder(ArrayBackedList.EMPTY);
        KeyUtil.keyOf(0);
        KeyUtil.keyOf(1);
    }

    public ListHolder(List collection) {
        this.items = ImmutableFactory.copyOf(collection);
    }
}
