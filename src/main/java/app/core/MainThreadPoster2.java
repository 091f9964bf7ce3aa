/*
 * Handler that delivers queued events to their subscribers on its looper's thread. enqueue adds a
 * PendingPost and posts a handler message only when none is outstanding. handleMessage then drains
 * the queue for about 10 ms per message and reposts itself if events remain. The scheduled flag,
 * guarded by this object's lock, is what keeps at most one message in flight between the two
 * methods.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.core.EventSubscription;
import app.core.PendingPost;

import org.greenrobot.eventbus.EventBusException;

public final class MainThreadPoster2 extends Handler {
    public final MessageQueue2 queue;
    public final int maxMillisInsideHandler;
    public final EventBus2 eventBus;
    /**
     * True from the moment a message is posted until handleMessage finds the queue empty or stops
     * abnormally.
     */
    public boolean scheduled;

    public MainThreadPoster2(EventBus2 eventBus2, Looper looper) {
        super(looper);
        this.eventBus = eventBus2;
        // This is the time budget in milliseconds for one handleMessage call. After it runs out,
        // the remaining events wait for the next message, so other work on the same looper can run
        // in between.
        this.maxMillisInsideHandler = 10;
        this.queue = new MessageQueue2();
    }

    public final void enqueue(Object obj, EventSubscription subscription) {
        PendingPost pendingPostObtain = PendingPost.obtainPendingPost(obj, subscription);
        synchronized (this) {
            this.queue.enqueue(pendingPostObtain);
            // Only the first enqueue after the poster goes idle posts a message; later enqueues
            // rely on the message already pending.
            if (!this.scheduled) {
                this.scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        boolean rescheduled = false;
        try {
            long jUptimeMillis = SystemClock.uptimeMillis();
            do {
                // The first dequeue is done without the lock. Only an empty result falls through
                // to the locked recheck.
                PendingPost pendingPostDequeue = (PendingPost) this.queue.dequeue();
                if (pendingPostDequeue == null) {
                    // An empty queue is rechecked under the enqueue lock before giving up;
                    // scheduled is cleared under that same lock so a later enqueue posts again.
                    synchronized (this) {
                        pendingPostDequeue = (PendingPost) this.queue.dequeue();
                        if (pendingPostDequeue == null) {
                            this.scheduled = false;
                            rescheduled = true;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(pendingPostDequeue);
            } while (SystemClock.uptimeMillis() - jUptimeMillis < this.maxMillisInsideHandler);
            // The handler reposts itself instead of looping on, because events are still queued;
            // scheduled stays true during this.
            if (!sendMessage(obtainMessage())) {
                throw new EventBusException("Could not send handler message");
            }
            rescheduled = true;
        } finally {
            // If a subscriber throws or sendMessage fails, the flag is cleared, so the next
            // enqueue posts a fresh message instead of waiting forever.
            if (!rescheduled) {
                this.scheduled = false;
            }
        }
    }
}
