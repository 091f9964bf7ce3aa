/*
 * Holds a public defaultValue constant set to 0 in the static initializer.
 */
package app.core;

public abstract class ClassLoaderConstants {
   public static final int defaultValue;

   static {
      defaultValue = 0;
      ClassLoaderConstants.class.getClassLoader();
   }
}
