/*
 * Exposes a single shared INSTANCE. get delegates to a supplier that AppUtils3.wrapLite builds
 * around an InstanceSupplier of a new Module, then casts the result to Marker2, failing with
 * ClassCastException for any other type.
 */
package app.core;

public final class SingletonSupplier2 implements Supplier3 {
   
  public static final SingletonSupplier2 INSTANCE = new SingletonSupplier2();
   
  public final Supplier3 supplier = AppUtils3.wrapLite(new InstanceSupplier(new Module()));

  public SingletonSupplier2() {
  }

   @Override
   public final Object get() {
     return (Marker2)supplier.get();
   }
}
