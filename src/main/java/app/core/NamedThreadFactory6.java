/*
 * Thread factory that builds threads from the default factory and gives them numbered names. Each
 * runnable is first wrapped in a MainTaskRunner that also receives this factory, so the wrapper
 * can read the factory's priority and StrictMode policy.
 */
package app.core;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory6 implements ThreadFactory {
   public static final ThreadFactory DEFAULT_FACTORY;
   public final StrictMode.ThreadPolicy policy;
   public final int priority;
   public final String namePrefix;
   public final AtomicLong threadCount;

   static {
      DEFAULT_FACTORY = Executors.defaultThreadFactory();
   }

   public NamedThreadFactory6(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
      // The counter starts at 0, so the first thread is named "<prefix> Thread #0".
      this.threadCount = new AtomicLong();
      this.namePrefix = namePrefix;
      this.priority = priority;
      this.policy = policy;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      MainTaskRunner executionWrapperRunnable = new MainTaskRunner(14, this, runnable);
      Thread thread = DEFAULT_FACTORY.newThread(executionWrapperRunnable);
      // Locale.ROOT keeps the digits in the name the same whatever the device locale is.
      thread.setName(String.format(Locale.ROOT, "%s Thread #%d", this.namePrefix, this.threadCount.getAndIncrement()));
      return thread;
   }
}
