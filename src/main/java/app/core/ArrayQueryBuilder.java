/*
 * Collects elements through the inherited storage and turns the current size and backing contents
 * into an ImmutableList.
 */
package app.core;

import com.google.common.collect.ImmutableList;

public final class ArrayQueryBuilder extends BaseQuery {
    public ArrayQueryBuilder(int initialCapacity) {
        super(initialCapacity);
    }

    public final ImmutableList build() {
        // The backing array is flagged as shared with the list built from it before that list is
        // made.
        copyOnWrite = true;
        return ImmutableFactory.asList(size, contents);
    }

    @Override
    public final BaseViewModel2 add(Object obj) {
        addElement(obj);
        return this;
    }
}
