/*
 * Supplies FlagsPrefs.flag as a boolean, after calling get on the AvProvider delegate and casting
 * the result to FlagsPrefs.
 */
package app.core;

import java.util.List;

public final class BooleanFlagProvider implements Supplier2 {
   public static final BooleanFlagProvider INSTANCE = new BooleanFlagProvider();

   @Override
   public final Object get() {
      List flags = ConfigKeys.keys;
      ((FlagsPrefs)(ResultValue) AvProvider.INSTANCE.delegate.get()).getClass();
      return ((Boolean) FlagsPrefs.flag.getValue()).booleanValue();
   }
}
