/*
 * Abstract writer with two shared strategy singletons, primary and fallback, created when the
 * class loads.
 */
package app.core;

public abstract class Trace2 {
   public static final PrimaryTrace2 primaryStrategy = new PrimaryTrace2();
   public static final FallbackTrace2 fallbackStrategy = new FallbackTrace2();

   public static PrimaryTrace2 getPrimaryStrategy() {
      return primaryStrategy;
   }

   public abstract void write(long address, Object target);

   public abstract void writeWithExtra(long address, Object target, Object extra);
}
