package app.core;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * One subscriber of a subject. The first value that it gets and the values that the subject emits
 * meanwhile are delivered in order; after that, values go straight through.
 */
public final class SourceObserver {
    public final Subscriber actual;
    public boolean first = true;
    public boolean emitting;
    public List queue;
    public boolean fastPath;

    public SourceObserver(Subscriber actual) {
        this.actual = actual;
    }

    /** Delivers a lite notification, or queues it while the first value is still being delivered. */
    public final void dispatch(Object notification) {
        if (!fastPath) {
            synchronized (this) {
                first = false;
                if (emitting) {
                    if (queue == null) {
                        queue = new ArrayList();
                    }
                    queue.add(notification);
                    return;
                }
            }
            fastPath = true;
        }
        AppUtils2.dispatchLiteNotification(actual, notification);
    }

    /** Delivers the first value, then whatever was queued meanwhile, until the queue is empty. */
    public final void emitLoop(Object current) {
        boolean skipFinal = false;
        try {
            if (current != null) {
                AppUtils2.dispatchLiteNotification(actual, current);
            }
            while (true) {
                List localQueue;
                synchronized (this) {
                    localQueue = queue;
                    queue = null;
                    if (localQueue == null) {
                        emitting = false;
                        skipFinal = true;
                        return;
                    }
                }
                for (Object notification : localQueue) {
                    AppUtils2.dispatchLiteNotification(actual, notification);
                }
            }
        } finally {
            if (!skipFinal) {
                synchronized (this) {
                    emitting = false;
                }
            }
        }
    }
}
