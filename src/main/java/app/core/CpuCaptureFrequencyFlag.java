/*
 * Describes one long-valued configuration flag through a lazily created singleton. getInstance is
 * synchronized, so all threads share one instance. The two keys name the flag in the local cache
 * and in the remote metadata, and the default value is 100.
 */
package app.core;

public final class CpuCaptureFrequencyFlag extends AtomicHelper {
   public static CpuCaptureFrequencyFlag instance = null;

   public static synchronized CpuCaptureFrequencyFlag getInstance() {
      if(instance == null) {
         instance = new CpuCaptureFrequencyFlag();
      }

      return instance;
   }

   @Override
   public final String getCacheKey() {
      return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
   }

   @Override
   public final String getMetadataKey() {
      return "sessions_cpu_capture_frequency_fg_ms";
   }
   
   public final Long getDefaultValue() {
      return 100L;
   }
}
