/*
 * One iterator type covers four sources, chosen by kind: 0 walks a ViewGroup's children, 1 a
 * ReadOnlyList, 2 an array, and any other kind wraps an Iterator whose first elements are skipped
 * lazily. For kinds 0 to 2, position is the next index; for the wrapped iterator, it is the count
 * of elements still to skip. hasNext and next both run the skip loop, so either may be called
 * first. Only the ViewGroup mode supports remove.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class CompositeIterator implements Iterator, KMappedMarker {
    /**
     * 0 for ViewGroup, 1 for ReadOnlyList, 2 for array; any other value means source is an
     * Iterator.
     */
    public final int kind;
    public final Object source;
    public int position;

    public CompositeIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 3 with a skip count: with startIndex 2 over [a, b, c], the first next call drops a and
     * b and returns c. If fewer elements exist than the skip count, hasNext reports false.
     */
    public CompositeIterator(IterableWrapper iterableWrapper) {
        this.kind = 3;
        this.source = iterableWrapper.collection.iterator();
        this.position = iterableWrapper.startIndex;
    }

    @Override
    public final boolean hasNext() {
        int i = this.kind;
        boolean result = false;
        Object obj = this.source;
        switch (i) {
            case 0:
                if (this.position < ((ViewGroup) obj).getChildCount()) {
                    result = true;
                }
                return result;
            case 1:
                return this.position < ((ReadOnlyList) obj).size();
            case 2:
                if (this.position < ((Object[]) obj).length) {
                    result = true;
                }
                return result;
            default:
                // skip the leading elements that have to be dropped
                while (this.position > 0) {
                    Iterator it = (Iterator) obj;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.position--;
                }
                return ((Iterator) obj).hasNext();
        }
    }

    @Override
    public final Object next() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                ViewGroup viewGroup = (ViewGroup) obj;
                int i2 = this.position;
                this.position = i2 + 1;
                View childAt = viewGroup.getChildAt(i2);
                if (childAt != null) {
                    return childAt;
                }
                // Past the last child, getChildAt returns null, and this mode reports it with
                // IndexOutOfBoundsException rather than NoSuchElementException.
                throw new IndexOutOfBoundsException();
            case 1:
                if (hasNext()) {
                    return ((ReadOnlyList) obj).get(this.position++);
                }
                throw new NoSuchElementException();
            case 2:
                try {
                    Object[] objArr = (Object[]) obj;
                    int i3 = this.position;
                    this.position = i3 + 1;
                    return objArr[i3];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Steps position back so a failed next leaves the iterator unchanged, and
                    // rethrows in the form the Iterator contract expects.
                    this.position--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                // skip the leading elements that have to be dropped
                while (this.position > 0) {
                    Iterator it = (Iterator) obj;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.position--;
                }
                return ((Iterator) obj).next();
        }
    }

    @Override
    public final void remove() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Removes the child that next last returned, and steps position back so the
                // following child is not skipped. Example: after next returned child 2, position
                // is 3; remove deletes index 2 and sets position to 2, which now holds the former
                // child 3.
                ViewGroup viewGroup = (ViewGroup) obj;
                int i2 = this.position - 1;
                this.position = i2;
                viewGroup.removeViewAt(i2);
                return;
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * A null array throws here, so source is never null in array mode.
     */
    public CompositeIterator(Object[] objArr) {
        this.kind = 2;
        if (objArr != null) {
            this.source = objArr;
        } else {
            NullChecks.throwParameterIsNull("array");
            throw null;
        }
    }
}
