/*
 * Thread factory for Lottie work that names threads per pool and per thread. Each new factory
 * takes the next pool number from a process-wide counter. Each new thread takes the next number
 * from the factory's own counter.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger poolNumber;
    public final ThreadGroup threadGroup;
    public final AtomicInteger threadNumber;
    public final String namePrefix;

    static {
        poolNumber = new AtomicInteger(1);
    }

    public LottieThreadFactory() {
        this.threadNumber = new AtomicInteger(1);
        // Threads join the security manager's thread group when one is installed, otherwise the
        // creating thread's group.
        final SecurityManager securityManager = System.getSecurityManager();
        ThreadGroup threadGroup;
        if (securityManager != null) {
            threadGroup = securityManager.getThreadGroup();
        } else {
            threadGroup = Thread.currentThread().getThreadGroup();
        }
        this.threadGroup = threadGroup;
        // The first factory built gets the prefix "lottie-1-thread-", and the second gets
        // "lottie-2-thread-".
        this.namePrefix = "lottie-" + LottieThreadFactory.poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        // Names run "lottie-1-thread-1", "lottie-1-thread-2", and so on. A stack size of 0 leaves
        // the stack size at the VM default.
        final Thread thread = new Thread(this.threadGroup, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        thread.setDaemon(false);
        // 10 is Thread.MAX_PRIORITY. These threads are also non-daemon, so they can keep the JVM
        // alive.
        thread.setPriority(10);
        return thread;
    }
}
