/*
 * Names the config key com.google.firebase.perf.SdkDisabledVersions through getConfigName; the
 * static instance starts null.
 */
package app.core;

public final class PerfSdkDisabledVersionsConfig extends AtomicHelper {
   public static PerfSdkDisabledVersionsConfig instance;

   @Override
   public final String getConfigName() {
      return "com.google.firebase.perf.SdkDisabledVersions";
   }
}
