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
}
