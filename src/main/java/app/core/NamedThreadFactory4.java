/*
 * ThreadFactory that names threads as prefix plus a counter kept in the inherited AtomicLong,
 * starting at 1. Each thread is marked as a daemon, so it does not keep the JVM alive.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory4 extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -8841098858898482335L;

    public static final PriorityThreadFactory SCHEDULER = new PriorityThreadFactory(2);
    public final String prefix;

    public NamedThreadFactory4(final String str) {
        this.prefix = str;
    }

    @Override
    public final Thread newThread(final Runnable r) {
        // incrementAndGet keeps numbering unique across concurrent callers; for example, prefix
        // pool- gives pool-1, then pool-2.
        final Thread t = new Thread(r, prefix + incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
