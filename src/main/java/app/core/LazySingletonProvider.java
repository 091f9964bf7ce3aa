/*
 * Shared provider built once in the static INSTANCE. It wraps a supplier of
 * MeasurementConsentFlagsV2 through AppUtils3.wrapLite, and each get returns the wrapped value
 * cast to EmptyMarker5.
 */
package app.core;

public final class LazySingletonProvider
  implements Provider3
{
  public static final LazySingletonProvider INSTANCE;
  public final Supplier3 provider;
  
  static
  {
    INSTANCE = new LazySingletonProvider();
  }
  
  public LazySingletonProvider()
  {
    MeasurementConsentFlagsV2 consentFlags = new MeasurementConsentFlagsV2();
    InstanceSupplier supplier = new InstanceSupplier(consentFlags);
    provider = AppUtils3.wrapLite(supplier);
  }
  
  @Override
  public final Object get()
  {
    return (EmptyMarker5)provider.get();
  }
}
