/*
 * Process-wide AppInstance supplier. The singleton wraps an InstanceSupplier over
 * AppInstanceSource through AppUtils3.wrapLite. warmUp calls get once and discards the result.
 */
package app.core;

public final class DelegatingProvider implements Supplier3 {
   public static final DelegatingProvider instance = new DelegatingProvider();
   public final Supplier3 delegate;

   public DelegatingProvider() {
      AppInstanceSource source = new AppInstanceSource();
      InstanceSupplier supplier = new InstanceSupplier(source);
      this.delegate = AppUtils3.wrapLite(supplier);
   }

   public static void warmUp() {
      instance.get().getClass();
   }

   @Override
   public final AppInstance get() {
      return (AppInstance) this.delegate.get();
   }
}
