/*
 * Creates threads that all share one fixed name and take the given daemon flag; a daemon thread
 * does not keep the JVM running once the other threads finish.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory
{
    public final String threadName;
    public final boolean daemon;
    
    public DaemonThreadFactory(final String threadName, final boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable, this.threadName);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
