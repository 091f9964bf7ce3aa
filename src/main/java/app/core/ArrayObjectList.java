/*
 * Keeps a growable list of objects in a plain array: the live elements are array[0..size), and any
 * slots past size are spare capacity. Every mutator first calls ensureMutable and then bumps
 * modCount. When the array is full it is replaced by one of size*3/2+1 slots. subList(capacity)
 * here returns an independent copy with the requested array length, not a view. EMPTY_LIST is a
 * shared instance that is flagged as not mutable.
 */
package app.core;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayObjectList extends MutabilityAwareList implements RandomAccess {

   /**
    * Shared empty instance with a zero-length array; the static block clears its mutable flag, so
    * the ensureMutable check in every mutator applies to it.
    */
   public static final ArrayObjectList EMPTY_LIST = new ArrayObjectList(0, new Object[0]);

   /**
    * Only the first size slots hold elements; the field is public, so outside code can read or
    * replace the storage directly.
    */
   public Object[] array;
   public int size;

   static {
      ArrayObjectList.EMPTY_LIST.mutable = false;
   }

   /**
    * The given array becomes the storage as is, with no copy, and size is not checked against
    * array.length.
    */
   public ArrayObjectList(int size, Object[] array) {
      this.array = array;
      this.size = size;
   }

   @Override
   public final void add(int index, Object element) {
      this.ensureMutable();
      // index == size is accepted and appends at the end; anything outside 0..size is rejected.
      if(index >= 0 && index <= this.size) {
         Object[] newArray;
         // With spare room, the tail is shifted right by one in place; e.g. size 3 in a 5-slot
         // array with index 1 moves slots 1..2 to 2..3.
         if(this.size < this.array.length) {
            newArray = this.array;
            System.arraycopy(newArray, index, newArray, index + 1, this.size - index);
         } else {
            // The array is full, so it grows to size*3/2+1 (4 becomes 7, 0 becomes 1) and is
            // copied with a one-slot gap left at index.
            newArray = new Object[(this.size * 3) / 2 + 1];
            System.arraycopy(this.array, 0, newArray, 0, index);
            System.arraycopy(this.array, index, newArray, index + 1, this.size - index);
            this.array = newArray;
         }

         this.array[index] = element;
         ++this.size;
         ++this.modCount;
      } else {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
      }
   }

   @Override
   public final RandomAccessList subList(int capacity) {
      // The new capacity must hold every element; the copy is truncated or null-padded to
      // capacity, e.g. size 6 with capacity 12 gives a 12-slot array holding 6 elements.
      if(capacity < this.size) {
         throw new IllegalArgumentException();
      } else {
         return new ArrayObjectList(this.size, Arrays.copyOf(this.array, capacity));
      }
   }

   public final String outOfBoundsMessage(int index) {
      return TextJoiner.concat("Index:", index, ", Size:", this.size);
   }

   @Override
   public final Object get(int index) {
      this.checkIndex(index);
      return this.array[index];
   }

   /**
    * Valid indexes run from 0 to size-1; slots past size exist in the array but are never
    * reachable through get, set or remove.
    */
   public final void checkIndex(int index) {
      if(index < 0 || index >= this.size) {
         throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
      }
   }

   @Override
   public final Object remove(int index) {
      this.ensureMutable();
      this.checkIndex(index);
      Object removed = this.array[index];
      // Removing the last element needs no shift; otherwise the elements after index are moved
      // left by one.
      if(index < this.size - 1) {
         System.arraycopy(this.array, index + 1, this.array, index, this.size - index - 1);
      }

      --this.size;
      ++this.modCount;
      return removed;
   }

   @Override
   public final Object set(int index, Object element) {
      this.ensureMutable();
      this.checkIndex(index);
      Object previous = this.array[index];
      this.array[index] = element;
      ++this.modCount;
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final boolean add(Object element) {
      this.ensureMutable();
      // Uses the same growth rule as insertion: a full array of 10 becomes 16 slots.
      if(this.size == this.array.length) {
         this.array = Arrays.copyOf(this.array, (this.size * 3) / 2 + 1);
      }

      this.array[this.size++] = element;
      ++this.modCount;
      return true;
   }
}
