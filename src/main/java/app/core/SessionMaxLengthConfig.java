/*
 * Supplies the key pair for the maximum session length in minutes: a short remote key and a full
 * Firebase Performance metadata key.
 */
package app.core;

public final class SessionMaxLengthConfig extends AtomicHelper {

  public static SessionMaxLengthConfig instance;

  @Override
  public final String getShortKey() {
    return "sessions_max_length_minutes";
  }

  @Override
  public final String getFullKey() {
    return "com.google.firebase.perf.SessionsMaxDurationMinutes";
  }
}
