/*
 * Holds a waiting thread and a link to the next waiter. TOMBSTONE is a single shared node that is
 * made with no thread.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

/**
 * One thread blocked in FutureNode.get: a node of the future's stack of waiters.
 */
public final class Waiter {
    public static final Waiter TOMBSTONE = new Waiter(false);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter(boolean unused) {
    }

    public Waiter() {
        FutureNode.STATE_UPDATER.setThread(this, Thread.currentThread());
    }

    public final void setNext(Waiter next) {
        FutureNode.STATE_UPDATER.setNext(this, next);
    }

    public final void unpark() {
        Thread waiting = this.thread;
        if (waiting != null) {
            // Because thread is cleared first, a second unpark call on this node does nothing.
            this.thread = null;
            LockSupport.unpark(waiting);
        }
    }
}
