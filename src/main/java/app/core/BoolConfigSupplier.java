/*
 * Singleton supplier that first calls get on ComponentHolder.INSTANCE, then reads
 * ComponentModule.booleanFlag and returns its value boxed as a Boolean.
 */
package app.core;

import java.util.List;

public final class BoolConfigSupplier implements Supplier2 {
   public static final BoolConfigSupplier INSTANCE = new BoolConfigSupplier();

   @Override
   public final Object get() {
      List keys = ConfigKeys.ALL;
      ComponentHolder.INSTANCE.get();
      boolean value = ((Boolean)ComponentModule.booleanFlag.getValue()).booleanValue();
      return value;
   }
}
