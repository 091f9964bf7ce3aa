package app.core;

import android.content.Context;

/**
 * Exposes the context and four shared components through one interface.
 */
public interface AppComponentProvider {

  Context getContext();

  LogContext getPlayerSession();

  ServiceLifecycle getDownloadManager();

  EventLogger getEventLogger();

  ViewFinder2 getTracker();
}
