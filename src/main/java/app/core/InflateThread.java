/*
 * A single background thread, created and started when the class loads, inflates layouts off the
 * main thread. Callers queue AsyncInflateRequest objects into a queue that holds up to 10. The
 * loop inflates each request's layout and posts the request back to its inflater's Handler as
 * message what 0. A synchronized pool of up to 10 holds spent requests for reuse.
 */
package app.core;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;

import androidx.core.util.Pools;

import java.util.concurrent.ArrayBlockingQueue;

public final class InflateThread extends Thread {
    public static final InflateThread INSTANCE;
    public ArrayBlockingQueue queue;
    /** Spent requests, kept for reuse. */
    public Pools.SynchronizedPool requestPool;

    static {
        InflateThread inflateThread = new InflateThread();
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(10);
        inflateThread.queue = arrayBlockingQueue;
        inflateThread.requestPool = new Pools.SynchronizedPool(10);
        INSTANCE = inflateThread;
        // Started during class initialization, so the first use of INSTANCE already has a running
        // consumer.
        inflateThread.start();
    }

    // Inflates queued layouts off the main thread and posts each task back to its handler.
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (true) {
            AsyncInflateRequest inflateTask;
            try {
                inflateTask = (AsyncInflateRequest) this.queue.take();
            } catch (InterruptedException unused) {
                // An interrupt does not stop the thread; it simply waits for the next request.
                continue;
            }
            try {
                // attachToRoot is false, so the parent only supplies layout params and the view is
                // not added to it here.
                inflateTask.view = ((LayoutInflater) inflateTask.asyncInflater.inflater).inflate(inflateTask.resId, inflateTask.parent, false);
            } catch (RuntimeException unused2) {
            }
            // The request is posted even when inflation threw, so the handler side must cope with
            // a view field this attempt did not set.
            Message.obtain((Handler) inflateTask.asyncInflater.handler, 0, inflateTask).sendToTarget();
        }
    }
}
