/*
 * Runs callbacks in submission order on one pooled worker thread, or inline when the caller is the
 * thread held in executingThread. The pool lets that thread exit after 30 idle seconds and makes a
 * new one on the next task.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallbackExecutor implements Executor {
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public WeakReference executingThread;

    /** Runs directly when already on the worker thread, otherwise queues on the pool. */
    @Override
    public final void execute(Runnable r) {
        if (Thread.currentThread() == executingThread.get()) {
            r.run();
        } else {
            workerPool.execute(r);
        }
    }

    public CallbackExecutor() {
        // Starts empty, so execute queues every task until a thread is stored here.
        executingThread = new WeakReference((Object) null);
        NamedThreadFactory5 threadFactory = new NamedThreadFactory5(this);
        // The queue is unbounded, so tasks are never rejected for lack of room while the pool
        // runs.
        workerPool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        workerPool.allowCoreThreadTimeOut(true);
    }

    public final ThreadPoolExecutor workerPool;
}
