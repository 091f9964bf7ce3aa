package app.core;

import java.util.Iterator;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ListHolder {

    public static final ListHolder EMPTY;
    public final ImmutableList items;

    static {
        Iterator emptyIterator = ImmutableList.of().iterator();
        // One shared instance over ArrayBackedList.EMPTY, built when the class loads.
        EMPTY = new ListHolder(ArrayBackedList.EMPTY);
        KeyUtil.keyOf(0);
        KeyUtil.keyOf(1);
    }

    public ListHolder(List collection) {
        this.items = ImmutableList.copyOf(collection);
    }
}
