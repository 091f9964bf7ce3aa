/*
 * ModelFactory that supports no model class: isSupported always answers false, and create throws
 * IllegalStateException if it is reached anyway.
 */
package app.core;

public final class NoOpViewModelFactory implements ModelFactory {
   @Override
   public final MarkerInterface3 create(Class modelClass) {
      throw new IllegalStateException("This should never be called.");
   }

   @Override
   public final boolean isSupported(Class modelClass) {
      return false;
   }
}
