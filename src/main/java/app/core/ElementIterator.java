/*
 * Walks a wrapped text or an indexed list one step at a time, with the kind chosen at construction
 * deciding what each step yields. For text, kind 0 yields each index as a new TextWrapper and kind
 * 1 yields each character as a new TextWrapper. Any other kind yields the list's own elements. All
 * three kinds share one position counter and check it against the source's current length.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator<Object> {

   /** 0: indexes of a text, 1: characters of a text, otherwise: elements of an indexed list. */
   public final int kind;
   public final Object source;
   public int position;

   public ElementIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
      this.position = 0;
   }

   @Override
   public final boolean hasNext() {
      boolean hasMore = true;
      boolean result;
      switch(this.kind) {
      case 0:
         if(this.position < ((TextWrapper)this.source).value.length()) {
            result = hasMore;
         } else {
            result = false;
         }

         return result;
      case 1:
         if(this.position < ((TextWrapper)this.source).value.length()) {
            result = hasMore;
         } else {
            result = false;
         }

         return result;
      default:
         if(this.position < ((IndexedList)this.source).size()) {
            result = hasMore;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final Object next() {
      int current = this.position;
      TextWrapper wrapper;
      switch(this.kind) {
      case 0:
         // The position moves only after the bounds check passes, so a failed call leaves it
         // unchanged; for text "ab" this kind yields "0" then "1".
         if(current >= ((TextWrapper)this.source).value.length()) {
            throw new NoSuchElementException();
         } else {
            this.position = current + 1;
            wrapper = new TextWrapper(String.valueOf(current));
            return wrapper;
         }
      case 1:
         // For text "ab" this kind yields "a" then "b".
         wrapper = (TextWrapper)this.source;
         if(current >= wrapper.value.length()) {
            throw new NoSuchElementException();
         } else {
            this.position = current + 1;
            TextWrapper character = new TextWrapper(String.valueOf(wrapper.value.charAt(current)));
            return character;
         }
      default:
         IndexedList list = (IndexedList)this.source;
         if(current >= list.size()) {
            String message = StringFormats.concat("Out of bounds index: ", this.position);
            throw new NoSuchElementException(message);
         } else {
            // The post-increment returns the element at the old position, then advances.
            return list.get(this.position++);
         }
      }
   }
}
