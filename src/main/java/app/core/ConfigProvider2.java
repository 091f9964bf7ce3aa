/*
 * Serves one shared ConfigValues supplier. The constructor wraps an InstanceSupplier over a fresh
 * LongConfig with AppUtils3.wrapLite, and get delegates to that wrapped supplier and casts its
 * result.
 */
package app.core;

public final class ConfigProvider2 implements Supplier3 {
   public static final ConfigProvider2 INSTANCE = new ConfigProvider2();
   public final Supplier3 supplier;

   public ConfigProvider2() {
      LongConfig config = new LongConfig();
      InstanceSupplier instanceSupplier = new InstanceSupplier(config);
      this.supplier = AppUtils3.wrapLite(instanceSupplier);
   }

   @Override
   public final ConfigValues get() {
      return (ConfigValues)this.supplier.get();
   }
}
