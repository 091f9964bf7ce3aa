/*
 * Creates a thread named SplitCompatBackgroundThread for each task, inheriting priority and daemon
 * status from the calling thread.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class SplitCompatThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable r) {
    return new Thread(r, "SplitCompatBackgroundThread");
  }
}
