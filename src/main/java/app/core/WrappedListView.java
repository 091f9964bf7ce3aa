/*
 * A List view over one key's values in a BaseMultimap. Reads and writes go to the delegate list,
 * most of them after refreshDelegate, and adds and removes update root2.totalSize to match. When
 * the list goes from empty to non-empty, putDelegate registers it. When a removal empties it,
 * removeDelegateIfEmpty takes it out, so the map and its total stay consistent.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class WrappedListView extends NestedCollection implements List {
    public final BaseMultimap root2;

    public WrappedListView(BaseMultimap root2, Object key, List delegate, NestedCollection nestedCollection) {
        super(root2, key, delegate, nestedCollection);

        this.root2 = root2;
    }

    @Override // java.util.List
    public void add(int index, Object element) {
        refreshDelegate();
        // Emptiness must be read before inserting, because afterwards the list can no longer show
        // that this add made it non-empty.
        boolean isDel_Empty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, element);
        this.root2.totalSize++;
        if (isDel_Empty) {
            putDelegate();
        }
    }

    @Override // java.util.List
    public boolean addAll(int index, Collection collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int before = size();
        boolean changed = ((List) this.delegate).addAll(index, collection);
        if (changed) {
            int afterSize = this.delegate.size();
            // The growth is measured from the delegate's actual size, not assumed from the
            // collection's size, so the total rises by exactly what was added.
            this.root2.totalSize += afterSize - before;

            if (before == 0) {
                putDelegate();
            }
        }
        return changed;
    }

    @Override // java.util.List
    public Object get(int index) {
        refreshDelegate();
        return ((List) this.delegate).get(index);
    }

    @Override // java.util.List
    public int indexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).indexOf(o);
    }

    @Override // java.util.List
    public int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List) this.delegate).lastIndexOf(o);
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        refreshDelegate();
        return new ListViewIterator(this);
    }

    @Override // java.util.List
    public ListIterator listIterator(int index) {
        refreshDelegate();
        return new ListViewIterator(this, index);
    }

    @Override // java.util.List
    public Object remove(int index) {
        refreshDelegate();
        Object o = ((List) this.delegate).remove(index);
        this.root2.totalSize--;
        removeDelegateIfEmpty();
        return o;
    }

    @Override // java.util.List
    public Object set(int index, Object element) {
        refreshDelegate();
        return ((List) this.delegate).set(index, element);
    }

    @Override // java.util.List
    public List subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List list = ((List) this.delegate).subList(fromIndex, toIndex);
        NestedCollection nestedCollection = this.parent;
        // Sublists take the top-level view as their parent, never an intermediate sublist, so
        // nesting stays one level deep.
        if (nestedCollection == null) {
            nestedCollection = this;
        }
        BaseMultimap root = this.root2;
        Object key = this.key;
        // A delegate that implements RandomAccess gets a RandomAccessListView, so the marker
        // interface carries over to the sublist.
        return list instanceof RandomAccess
                ? new RandomAccessListView(root, key, list, nestedCollection)
                : new WrappedListView(root, key, list, nestedCollection);
    }
}
