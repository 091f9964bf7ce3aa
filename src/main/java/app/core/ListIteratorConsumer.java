/*
 * Single-method callback that is handed a ListIterator to consume.
 */
package app.core;

import java.util.ListIterator;

public interface ListIteratorConsumer {
   void accept(ListIterator iterator);
}
