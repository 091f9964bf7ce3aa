package app.core;

import android.content.Context;

/**
 * Exposes the context and four shared components through one interface.
 */
public interface AppComponentProvider {

  Context getContext();

  LogContext getPlayerSession();

  WorkerScheduler getDownloadManager();

  EventLogger getEventLogger();

  ClockProvider getTracker();

  /** The shared worker scheduler, the same one that getDownloadManager gives. */
  default WorkerScheduler getScheduler() {
    return getDownloadManager();
  }

  /** Fails when the provider's scheduler has not been created. */
  default void ensureAlive() {
    if (getDownloadManager() == null) {
      throw new IllegalStateException("Component not created");
    }
  }
}
