/*
 * Copies a list once into a fixed, unmodifiable snapshot and exposes it through AbstractList, so
 * reads go straight to the copy and the add, set and remove methods inherited from AbstractList
 * throw UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/** Read-only list that a crash report holds for its threads, frames and binaries. */
public final class ApplicationInfo2 extends AbstractList<Object> implements RandomAccess {
    private final List<Object> items;

    private ApplicationInfo2(List<Object> items) {
        this.items = items;
    }

    public static ApplicationInfo2 from(List<?> items) {
        // The ArrayList copy keeps later changes to the caller's list out of this one; a null list
        // fails in the ArrayList constructor.
        return new ApplicationInfo2(Collections.unmodifiableList(new ArrayList<Object>(items)));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
