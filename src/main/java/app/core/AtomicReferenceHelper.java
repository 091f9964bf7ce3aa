/*
 * Implements the future's atomic field operations with five reflective field updaters: one for a
 * waiter's thread, one for its next link, and one each for a future's waiters, listeners and
 * value. The two setters use lazySet for ordered writes without an immediate fence. The
 * compare-and-set methods retry until they succeed or until the field no longer holds the expected
 * value. One instance is built with the updaters in constructor order and then used for every
 * state change.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The argument order must match the assignments below. Each updater is bound to its own class
     * and field, so passing one for the wrong class makes its calls throw ClassCastException.
     */
    public AtomicReferenceHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void setNext(Waiter futureNode, Waiter futureNode2) {
        // lazySet is an ordered store, and other threads may see it only after a later
        // synchronizing action by this thread.
        this.nextUpdater.lazySet(futureNode, futureNode2);
    }

    @Override
    public final void setThread(Waiter futureNode, Thread thread) {
        this.threadUpdater.lazySet(futureNode, thread);
    }

    @Override
    public final boolean compareAndSetListener(FutureNode futureNode, Listener listener, Listener listener2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // A failed CAS is retried only while the field still equals the expected listener. Once
        // another thread has replaced it, the method returns false instead of spinning.
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(futureNode, listener, listener2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(futureNode) == listener);
        return false;
    }

    @Override
    public final boolean compareAndSetValue(FutureNode futureNode, Object obj, Object obj2) {
        // Uses the same retry rule as compareAndSetListener, applied to the value field.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(futureNode, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(futureNode) == obj);
        return false;
    }

    @Override
    public final boolean compareAndSetWaiters(FutureNode futureNode, Waiter futureNode2, Waiter futureNode3) {
        // Uses the same retry rule as compareAndSetListener, applied to the waiters field.
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(futureNode, futureNode2, futureNode3)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(futureNode) == futureNode2);
        return false;
    }
}
