/*
 * Holds an immutable snapshot of a list, so later changes to the source list do not show through.
 * EMPTY is one shared holder over the empty list.
 */
package app.core;

import java.util.Iterator;

import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ListHolder {

    public static final ListHolder EMPTY;
    public final ImmutableList items;

    static {
        Iterator emptyIterator = ImmutableList.of().iterator();
        // One shared instance over the empty list, built when the class loads.
        EMPTY = new ListHolder(ImmutableList.of());
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public ListHolder(List collection) {
        // ImmutableList.copyOf rejects null elements with a NullPointerException, so the source
        // must hold none.
        this.items = ImmutableList.copyOf(collection);
    }
}
