/*
 * Holds one shared PlayerSettings provider, built at construction from a PlayerSettingsFactory
 * wrapped in an InstanceSupplier and then AppUtils3.wrapLite; get returns what that provider
 * yields, cast to PlayerSettings.
 */
package app.core;

public final class PlayerSettingsProvider implements Provider3 {
   public static final PlayerSettingsProvider instance = new PlayerSettingsProvider();
   public final Supplier3 provider;

   public PlayerSettingsProvider() {
      PlayerSettingsFactory factory = new PlayerSettingsFactory();
      InstanceSupplier supplier = new InstanceSupplier(factory);
      this.provider = AppUtils3.wrapLite(supplier);
   }

   @Override
   public final PlayerSettings get() {
      PlayerSettings settings = (PlayerSettings)this.provider.get();
      return settings;
   }
}
