/*
 * Base for read-only Lists built on Kotlin's AbstractCollection. The index-based add, addAll,
 * remove and set throw UnsupportedOperationException. equals, hashCode, indexOf and lastIndexOf
 * are computed by iterating. Iterators and sub-lists are CompositeIterator, ReadOnlyListIterator
 * and ReadOnlySubList objects over this list. get is not defined here, so a concrete subclass must
 * supply it along with size.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.core.ReadOnlyListIterator;
import app.core.ReadOnlySubList;

public abstract class ReadOnlyList extends kotlin.collections.AbstractCollection implements List {
    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Equal to any List with the same size whose elements match pairwise in order. Element pairs
     * are compared with Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        Collection collection = (Collection) obj;
        if (collection == null) {
            Intrinsics.throwParameterIsNullNPE("other");
            throw null;
        }
        // Sizes are compared first, so the lockstep walk below never moves the other iterator past
        // its end.
        if (size() == collection.size()) {
            Iterator it = collection.iterator();
            Iterator it2 = iterator();
            while (it2.hasNext()) {
                if (!Intrinsics.areEqual(it2.next(), it.next())) {
                    return false;
                }
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 1;
        while (it.hasNext()) {
            Object next = it.next();
            // Same formula as List.hashCode, so equal lists of other List types hash alike. For
            // example, [1, 2] gives (31*1 + 1)*31 + 2 = 994.
            i = (i * 31) + (next != null ? next.hashCode() : 0);
        }
        return i;
    }

    @Override
    public int indexOf(Object obj) {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            if (Intrinsics.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        // This method is not final, and equals, hashCode and indexOf all iterate through it, so a
        // subclass override changes all three.
        return new CompositeIterator(1, this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Starts after the last element and walks backwards. Under the ListIterator contract,
        // nextIndex() right after a matching previous() is that element's index. For example,
        // searching [a, b, a] for a returns 2.
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Intrinsics.areEqual(listIterator.previous(), obj)) {
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        return new ReadOnlySubList(this, i, i2);
    }

    @Override
    public ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }
}
