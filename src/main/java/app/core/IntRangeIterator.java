/*
 * Walks an arithmetic integer progression from first to last by step as a read-only iterator that
 * boxes each value.
 */
package app.core;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntRangeIterator implements Iterator, KMappedMarker {
   public final int last;
   public boolean hasMore;
   public final int step;
   public int next;

   public IntRangeIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      boolean notEmpty;
      // A positive step needs first <= last; a zero or negative step needs first >= last;
      // otherwise the range is empty.
      if (step > 0) {
         if (first <= last) {
            notEmpty = true;
         } else {
            notEmpty = false;
         }
      } else if (first >= last) {
         notEmpty = true;
      } else {
         notEmpty = false;
      }

      this.hasMore = notEmpty;
      int start;
      // An empty range starts at last with hasMore false, so the first nextInt throws
      // NoSuchElementException.
      if (!this.hasMore) {
         start = last;
      } else {
         start = first;
      }

      this.next = start;
   }

   public final Object nextValue() {
      return nextInt();
   }

   public final int nextInt() {
      int value = this.next;
      // Iteration stops only on landing exactly on last. For example, first 1, last 7 and step 3
      // yield 1, 4, 7, and the third call clears hasMore.
      if (value == this.last) {
         if (this.hasMore) {
            this.hasMore = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.next = this.step + value;
      }

      return value;
   }

   public final void throwReadOnly() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean hasNext() {
      return this.hasMore;
   }

   @Override
   public final Object next() {
      return nextValue();
   }

   @Override
   public final void remove() {
      // throwReadOnly always throws, so removal never succeeds.
      throwReadOnly();
      throw null;
   }
}
