/*
 * Shared provider built once in the static INSTANCE. It wraps a MetadataConfig supplier through
 * AppUtils3.wrapLite, and each get returns the wrapped value cast to PluginMarker.
 */
package app.core;

public final class LazyMetadataProvider
  implements Provider3
{
  public static final LazyMetadataProvider INSTANCE;
  public final Supplier3 provider;
  
  static
  {
    INSTANCE = new LazyMetadataProvider();
  }
  
  public LazyMetadataProvider()
  {
    MetadataConfig config = new MetadataConfig();
    InstanceSupplier supplier = new InstanceSupplier(config);
    provider = AppUtils3.wrapLite(supplier);
  }
  
  @Override
  public final Object get()
  {
    return (PluginMarker)provider.get();
  }
}
