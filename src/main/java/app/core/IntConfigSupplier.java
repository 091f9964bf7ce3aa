/*
 * Singleton supplier that first calls get on ConfigProvider2.INSTANCE, then reads the
 * maxBackgroundLogsPerRequest setting and returns it as an int.
 */
package app.core;

import java.util.List;

public final class IntConfigSupplier implements Supplier2 {
   public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

   @Override
   public final Object get() {
      List keys = ConfigKeys.ALL;
      ConfigProvider2.INSTANCE.get();
      long value = ((Long)LongConfig.maxBackgroundLogsPerRequest.read()).longValue();
      // The cast keeps only the low 32 bits, so a value beyond int range wraps.
      return (int)value;
   }
}
