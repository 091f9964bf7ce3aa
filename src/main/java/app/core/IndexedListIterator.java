/*
 * A read-only, two-way list iterator over positions 0 to size-1, where subclasses supply each
 * element through getItem. The cursor sits between elements: next returns getItem(cursor) and then
 * advances, while previous steps back and then returns. add and set always throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends ReadOnlyIterator implements ListIterator {

  public final int size;
  public int cursor;

  public IndexedListIterator(int size, int index) {
    // index may equal size, which places the cursor after the last element; for example, size 3
    // allows 0 through 3.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(
          CommonUtils.checkSizeMessage(index, size, "index"));
    }
    this.size = size;
    this.cursor = index;
  }

  public final void addUnsupported(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object obj) {
    addUnsupported(obj);
    // Never reached, because addUnsupported always throws.
    throw null;
  }

  public final void setUnsupported(Object obj) {
    throw new UnsupportedOperationException();
  }

  public abstract Object getItem(int i);

  @Override
  public final boolean hasNext() {
    return cursor < size;
  }

  @Override
  public final boolean hasPrevious() {
    return cursor > 0;
  }

  @Override
  public final Object next() {
    if (hasNext()) {
      return getItem(cursor++);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int nextIndex() {
    return cursor;
  }

  @Override
  public final Object previous() {
    if (hasPrevious()) {
      return getItem(--cursor);
    }
    throw new NoSuchElementException();
  }

  @Override
  public final int previousIndex() {
    // Returns -1 when the cursor is at the start.
    return cursor - 1;
  }

  @Override
  public final void set(Object obj) {
    setUnsupported(obj);
    throw null;
  }
}
