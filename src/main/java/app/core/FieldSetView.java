/*
 * Set view that merges an owner's unknownFields with an EntrySetView over a BeanFieldMap of the
 * same owner, built with its classInfo.ignoreCase setting. size adds the two parts, clear empties
 * both, and iteration goes through a MergedFieldIterator over the owner and storage.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

public final class FieldSetView extends AbstractSet {
    public final FieldContainer owner;
    public final EntrySetView storage;

    public FieldSetView(FieldContainer legacyMessageMap) {
        this.owner = legacyMessageMap;
        this.storage = new EntrySetView(
                new BeanFieldMap(legacyMessageMap, legacyMessageMap.classInfo.ignoreCase), 1);
    }

    @Override
    public Iterator iterator() {
        return new MergedFieldIterator(owner, storage);
    }

    @Override
    public int size() {
        return owner.unknownFields.size() + storage.size();
    }

    @Override
    public void clear() {
        owner.unknownFields.clear();
        storage.clear();
    }
}
