/*
 * Abstract subclass of ConsumerIndexedQueue that only passes its int constructor argument up
 * unchanged.
 */
package app.core;

public abstract class AbstractSlotHolder extends ConsumerIndexedQueue {

   public AbstractSlotHolder(int var1) {
      super(var1);
   }
}
