/*
 * Lazy singleton, created under the class lock, that supplies AtomicHelper with the local storage
 * key, the Firebase key and a default of 100 for the foreground memory capture frequency in
 * milliseconds.
 */
package app.core;

public final class SessionsMemoryCaptureFrequencyFgMs extends AtomicHelper {
  public static SessionsMemoryCaptureFrequencyFgMs instance;

  public static synchronized SessionsMemoryCaptureFrequencyFgMs getInstance() {
    if (instance == null) {
      instance = new SessionsMemoryCaptureFrequencyFgMs();
    }
    return instance;
  }

  @Override
  public String getStorageKey() {
    return "sessions_memory_capture_frequency_fg_ms";
  }

  @Override
  public String getFirebaseKey() {
    return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
  }

  public Long getDefaultValue() {
    return 100L;
  }
}
