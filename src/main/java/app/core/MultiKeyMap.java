/*
 * Presents a delegate map as if any entry with a null key were absent. size, isEmpty, containsKey,
 * get, keySet and entrySet skip that entry, and containsValue, equals and hashCode work from the
 * filtered entries. Values read through get are cast to List.
 */
package app.core;

import com.google.common.collect.ForwardingMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiKeyMap extends ForwardingMap {
    public final Map map;

    public MultiKeyMap(Map map) {
        this.map = map;
    }

    @Override
    protected final Map delegate() {
        return this.map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A null key reports false without asking the delegate.
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object value) {
        Iterator it = ((FilteredSet) entrySet()).iterator();
        TransformingIterator transformingIterator = new EntryValueIterator(it);
        // Separate loops are needed because equals can't be called on a null value; null matches
        // only an entry whose value is null.
        if (value == null) {
            while (true) {
                if (!transformingIterator.hasNext()) {
                    return false;
                }

                if (transformingIterator.next() == null) {
                    return true;
                }
            }
        } else {
            while (transformingIterator.hasNext()) {
                if (value.equals(transformingIterator.next())) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        return (Set) AtomicHelper.filter(super.entrySet(), new NotNullPredicate(0));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && AppUtils4.mapEquals(this, obj);
    }

    @Override
    public final Object get(Object obj) {
        // A non-List value stored in the delegate makes this cast throw ClassCastException.
        return obj == null ? null : (List) super.get(obj);
    }

    @Override
    public final int hashCode() {
        return AtomicHelper.setHashCode(entrySet());
    }

    @Override
    public final boolean isEmpty() {
        // Also empty when the only entry has a null key, e.g. {null=[a]} reports isEmpty true and
        // size 0.
        return super.isEmpty() || super.size() == 1 && super.containsKey(null);
    }

    @Override
    public final Set keySet() {
        return (Set) AtomicHelper.filter(super.keySet(), new NotNullPredicate(1));
    }

    @Override
    public final int size() {
        // E.g. a delegate with three entries, one of them keyed by null, reports 2.
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }
}
