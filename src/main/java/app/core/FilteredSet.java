/*
 * Presents a live view of a backing Set that holds only the elements the predicate accepts. Reads
 * filter as they go: size and sizeFiltered scan the whole backing collection on every call.
 * isEmpty stops at the first match, and iteration and toArray share one filtering iterator.
 * Additions go to the backing set after the predicate result for each element passes through
 * AppHelper2.checkState. Removals, clear and retainAll touch only elements the predicate accepts,
 * so non-matching elements in the backing set stay. equals and hashCode follow set rules through
 * AtomicHelper.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {
   public final Collection unfiltered;
   public final ItemMatcher predicate;

   public FilteredSet(Set unfiltered, ItemMatcher predicate) {
      this.unfiltered = unfiltered;
      this.predicate = predicate;
   }

   @Override
   public final boolean add(Object element) {
      return this.addFiltered(element);
   }

   @Override
   public final boolean addAll(Collection collection) {
      return this.addAllFiltered(collection);
   }

   public final boolean addFiltered(Object element) {
      // The predicate result for the element is passed to checkState before the backing set is
      // touched.
      AppHelper2.checkState(this.predicate.apply(element));
      return this.unfiltered.add(element);
   }

   public final boolean addAllFiltered(Collection collection) {
      Iterator iterator = collection.iterator();

      // Each element is checked before the single addAll call, so the backing set changes only
      // after the whole collection has passed.
      while (iterator.hasNext()) {
         AppHelper2.checkState(this.predicate.apply(iterator.next()));
      }

      return this.unfiltered.addAll(collection);
   }

   @Override
   public final void clear() {
      this.removeAllMatching();
   }

   @Override
   public final boolean contains(Object element) {
      return this.containsFiltered(element);
   }

   @Override
   public final boolean containsAll(Collection collection) {
      return this.containsAllFiltered(collection);
   }

   @Override
   public final boolean equals(Object other) {
      return AtomicHelper.setsEqual(this, other);
   }

   /**
    * Removes every matching element from the backing collection and keeps the non-matching ones.
    */
   public final void removeAllMatching() {
      Iterable iterable = this.unfiltered;
      // A random-access list is compacted in place: each kept element is copied down to
      // writeIndex, and the tail is cleared at the end. For [a,B,c,D,e] with B and D matching, c
      // goes to slot 1 and e to slot 2, then slots 3..4 are dropped.
      if (iterable instanceof RandomAccess && iterable instanceof List) {
         List list = (List) iterable;
         ItemMatcher matcher = this.predicate;
         matcher.getClass();
         int readIndex = 0;
         int writeIndex = 0;

         Object element;
         for (int size = list.size(); readIndex < size; ++readIndex) {
            element = list.get(readIndex);
            if (!matcher.apply(element)) {
               // When the read and write positions are equal, the element is already in place and
               // no set is needed.
               if (readIndex > writeIndex) {
                  try {
                     list.set(writeIndex, element);
                  } catch (UnsupportedOperationException | IllegalArgumentException e) {
                     // If the list refuses set, the rest of the removal is handed to
                     // CollectionHelpers.slowRemoveRemaining with the current positions.
                     CollectionHelpers.slowRemoveRemaining(list, matcher, writeIndex, readIndex);
                     return;
                  }
               }

               ++writeIndex;
            }
         }

         list.subList(writeIndex, list.size()).clear();
      } else {
         // Any other collection removes matches through its iterator.
         Iterator iterator = iterable.iterator();
         ItemMatcher matcher = this.predicate;
         matcher.getClass();

         while (iterator.hasNext()) {
            if (matcher.apply(iterator.next())) {
               iterator.remove();
            }
         }
      }

   }

   @Override
   public final int hashCode() {
      return AtomicHelper.setHashCode(this);
   }

   @Override
   public final boolean isEmpty() {
      return this.isEmptyFiltered();
   }

   @Override
   public final Iterator iterator() {
      return this.filteredIterator();
   }

   public final boolean containsFiltered(Object element) {
      Collection collection = this.unfiltered;
      collection.getClass();

      // The backing contains may throw for an element of the wrong type or for null; either case
      // counts as not contained.
      try {
         if(!collection.contains(element)) {
            return false;
         }
      } catch (ClassCastException | NullPointerException e) {
         return false;
      }

      // Being present is not enough: the element must also pass the predicate.
      return this.predicate.apply(element);
   }


   public final boolean containsAllFiltered(Collection collection) {
      boolean result;
      for (Object element : collection) {
         // Goes through this.contains, so each element must be both present and accepted; an empty
         // argument gives true.
         if (!this.contains(element)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }


   public final boolean isEmptyFiltered() {
      Iterator iterator = this.unfiltered.iterator();
      ItemMatcher matcher = this.predicate;
      AppHelper2.checkNotNull(matcher, "predicate");
      int index = 0;

      boolean found;
      // Stops at the first element the predicate accepts; an empty backing collection, or one with
      // no match, reports empty.
      while (true) {
         if (iterator.hasNext()) {
            if (matcher.apply(iterator.next())) {
               if (index != -1) {
                  found = true;
               } else {
                  found = false;
               }
               break;
            }

            ++index;
            continue;
         }

         found = false;
         break;
      }

      return !found;
   }


   public final Iterator filteredIterator() {
      Iterator iterator = this.unfiltered.iterator();
      iterator.getClass();
      ItemMatcher matcher = this.predicate;
      matcher.getClass();
      // The backing iterator is wrapped together with the predicate; toArray builds its lists from
      // this same iterator.
      return new IteratorAdapter(iterator, matcher);
   }

   public final boolean removeFiltered(Object element) {
      // The contains check comes first, so an element that is in the backing set but rejected by
      // the predicate is never removed.
      return this.containsFiltered(element) && this.unfiltered.remove(element);
   }

   public final boolean removeAllFiltered(Collection collection) {
      Iterator iterator = this.unfiltered.iterator();
      boolean changed = false;

      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Removes an element only if it passes the predicate and is in the argument; the result
         // says whether anything was removed.
         if (this.predicate.apply(element) && collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   public final boolean retainAllFiltered(Collection collection) {
      Iterator iterator = this.unfiltered.iterator();
      boolean changed = false;

      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Removes an accepted element that the argument lacks; rejected elements in the backing
         // set are left alone.
         if (this.predicate.apply(element) && !collection.contains(element)) {
            iterator.remove();
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean remove(Object element) {
      return this.removeFiltered(element);
   }

   @Override
   public final boolean removeAll(Collection collection) {
      return this.removeAllFiltered(collection);
   }

   @Override
   public final boolean retainAll(Collection collection) {
      return this.retainAllFiltered(collection);
   }

   public final int sizeFiltered() {
      int count = 0;

      // Counts by scanning every backing element, so the cost grows with the backing size rather
      // than the filtered size.
      for (Object element : this.unfiltered) {
         if(this.predicate.apply(element)) {
            ++count;
         }
      }

      return count;
   }

   @Override
   public final int size() {
      return this.sizeFiltered();
   }

   @Override
   public final Object[] toArray() {
      return this.toFilteredArray();
   }

   public final Object[] toFilteredArray() {
      return AtomicHelper.newArrayList(this.filteredIterator()).toArray();
   }

   public final Object[] toFilteredTypedArray(Object[] array) {
      return AtomicHelper.newArrayList(this.filteredIterator()).toArray(array);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return this.toFilteredTypedArray(array);
   }
}
