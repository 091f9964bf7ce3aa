/*
 * FutureAtomicHelper implementation that does compare-and-set on a FutureNode's listeners, result
 * and waiters fields by locking the node itself. Updates to any of the three fields on one node
 * are therefore serialized by the same monitor. setNext and setThread write Waiter fields
 * directly, without locking.
 */
package app.core;

public final class AtomicFieldUpdaterImpl extends FutureAtomicHelper {
    @Override
    public final void setNext(Waiter e, Waiter e2) {
        e.next = e2;
    }

    @Override
    public final void setThread(Waiter e, Thread thread) {
        e.thread = thread;
    }

    @Override
    public final boolean compareAndSetListener(FutureNode k, Listener e, Listener e2) {
        synchronized (k) {
            if (k.listeners != e) {
                return false;
            }
            k.listeners = e2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetValue(FutureNode k, Object obj, Object obj2) {
        synchronized (k) {
            // The comparison is by reference identity, so an equal but distinct object does not
            // match and false is returned.
            if (k.result != obj) {
                return false;
            }
            k.result = obj2;
            return true;
        }
    }

    @Override
    public final boolean compareAndSetWaiters(FutureNode k, Waiter e, Waiter e2) {
        synchronized (k) {
            if (k.waiters != e) {
                return false;
            }
            k.waiters = e2;
            return true;
        }
    }
}
