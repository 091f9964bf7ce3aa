/*
 * Creates threads through a delegate factory and names each one from the prefix and a running
 * counter.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger counter = new AtomicInteger();
  public final ThreadFactory delegate;
  public final boolean daemon;
  public final String prefix;
  public final MediaListener policy;

  public NamedThreadFactory(PriorityThreadFactory priorityThreadFactory, String str, boolean z) {
    this.delegate = priorityThreadFactory;
    this.prefix = str;
    this.policy = MediaListener.DEFAULT;
    this.daemon = z;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    // The runnable is wrapped in an AppTaskRunner tied to this factory before the delegate sees
    // it.
    AppTaskRunner task = new AppTaskRunner(2, this, runnable);
    Thread thread = this.delegate.newThread(task);
    StringBuilder sb = new StringBuilder("glide-");
    sb.append(this.prefix);
    sb.append("-thread-");
    // getAndIncrement gives distinct numbers under concurrent calls. With prefix "disk", the first
    // name is "glide-disk-thread-0".
    sb.append(this.counter.getAndIncrement());
    thread.setName(sb.toString());
    return thread;
  }
}
