/*
 * A multimap whose per-key value lists come from a supplier. writeObject writes the supplier and
 * the backing map after the default fields. readObject reads them back in the same order and then
 * recomputes totalSize from the map's collections. keySet and entrySet return views that match the
 * backing map's kind: navigable, sorted, or plain.
 */
package app.core;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.SortedMap;

public final class SupplierMultimap extends MultiValueMap {
    @GwtIncompatible
    @J2ktIncompatible
    private static final long serialVersionUID = 0;
    /**
     * Transient because writeObject stores it explicitly. createValues casts whatever it returns
     * to List.
     */
    public transient Provider4 supplier;

    @GwtIncompatible
    @J2ktIncompatible
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The read order must match writeObject: the supplier first, then the map.
        Object supplierObject = objectInputStream.readObject();
        Objects.requireNonNull(supplierObject);
        this.supplier = (Provider4) supplierObject;
        Object mapObject = objectInputStream.readObject();
        Objects.requireNonNull(mapObject);
        Map map = (Map) mapObject;
        this.map = map;
        // totalSize is not serialized; it is rebuilt by summing collection sizes, so value lists
        // of 2 and 3 give 5.
        this.totalSize = 0;
        for (Collection collection : (Collection<Collection>) map.values()) {
            // Every stored key must have at least one value; an empty collection in the stream
            // fails this check.
            Checks.checkState(!collection.isEmpty());
            this.totalSize = collection.size() + this.totalSize;
        }
    }

    @GwtIncompatible
    @J2ktIncompatible
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        objectOutputStream.writeObject(this.supplier);
        objectOutputStream.writeObject(this.map);
    }

    @Override
    public final EntriesView entrySet() {
        Map map = this.map;
        // NavigableMap is tested before SortedMap because every NavigableMap is also a SortedMap,
        // and the reverse order would never pick the navigable view.
        return map instanceof NavigableMap ? new NavigableEntrySetView(this, (NavigableMap) this.map) : map instanceof SortedMap ? new SortedEntrySetView(this, (SortedMap) this.map) : new EntriesView(this, this.map);
    }

    @Override
    public final MultimapKeySetView keySet() {
        Map map = this.map;
        return map instanceof NavigableMap ? new KeyNavigableSet(this, (NavigableMap) this.map) : map instanceof SortedMap ? new SortedMapKeySet(this, (SortedMap) this.map) : new MultimapKeySetView(this, this.map);
    }

    @Override
    public final List createValues() {
        return (List) this.supplier.get();
    }
}
