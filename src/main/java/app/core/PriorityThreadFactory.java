/*
 * Makes threads in one of three ways, set by mode: mode 0 names a thread glide-active-resources
 * and wraps the runnable in an AppTaskRunner with this factory, mode 1 returns a ThreadWrapper,
 * and any other mode refuses with AssertionError.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public int mode;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new Thread(new AppTaskRunner(0, this, runnable), "glide-active-resources");
            case 1:
                return new ThreadWrapper(runnable);
            default:
                throw new AssertionError("No threads allowed.");
        }
    }

    public PriorityThreadFactory() {
        this(1);
        this.mode = 1;
    }

    public PriorityThreadFactory(int i) {
        this.mode = i;
    }
}
