/*
 * Holds a result set once, by compare-and-set of result from null, and blocks threads in get until
 * it arrives. A thread that finds no result pushes a Waiter onto the waiters stack and parks.
 * notifyCompletion swaps the stack for TOMBSTONE, unparks every waiter on it, and then runs the
 * no-argument cancel hook. Every compare-and-set goes through STATE_UPDATER, which is chosen once
 * when the class loads.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * A future completed once from outside: result stays null until it holds the value, NULL_RESULT, a
 * failure or a CancelFlag. Threads in get wait on a lock-free stack of waiters.
 */
public abstract class FutureNode implements Future {
    /**
     * Stored in place of a null value, because null in result means not done; doneValue turns it
     * back into null.
     */
    public static final Object NULL_RESULT = new Object();
    public static final FutureAtomicHelper STATE_UPDATER;

    /**
     * Null until done. Only the first compare-and-set from null succeeds, and later attempts fail.
     */
    public volatile Object result;
    public volatile Listener listeners;
    /**
     * Head of the waiter stack; TOMBSTONE once completion has taken it, after which no waiter can
     * be pushed.
     */
    public volatile Waiter waiters;

    static {
        FutureAtomicHelper helper;
        try {
            // Each updater needs a volatile field of exactly that name and type; otherwise
            // newUpdater throws and the fallback below is used.
            helper = new AtomicReferenceHelper(
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "thread"),
                    AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "next"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureNode.class, Waiter.class, "waiters"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureNode.class, Listener.class, "listeners"),
                    AtomicReferenceFieldUpdater.newUpdater(FutureNode.class, Object.class, "result"));
        } catch (Throwable e) {
            // Without field updaters the node's own lock stands in for compare-and-set.
            helper = new AtomicFieldUpdaterImpl();
        }
        STATE_UPDATER = helper;
    }

    /**
     * Runs once after the future is done, whichever way it completed.
     */
    public void cancel() {
    }

    /**
     * Wakes every waiting thread, then runs the done hook.
     */
    public static void notifyCompletion(FutureNode future) {
        // Retries until the swap succeeds, so a waiter pushed at the same moment is either in the
        // stack taken here or sees TOMBSTONE and reads the result itself.
        Waiter head;
        do {
            head = future.waiters;
        } while (!STATE_UPDATER.compareAndSetWaiters(future, head, Waiter.TOMBSTONE));
        // The stack taken is private to this call now, so walking it needs no further atomics.
        while (head != null) {
            head.unpark();
            head = head.next;
        }
        // Called from cancel(boolean), this runs only for the call that won the compare-and-set.
        future.cancel();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A future that is already done cannot be cancelled and returns false.
        if (this.result == null) {
            // The exception records the cancel call; doneValue later attaches it as the cause of
            // what get throws.
            CancelFlag flag = new CancelFlag(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
            // Losing this race means another thread completed the future first.
            if (STATE_UPDATER.compareAndSetValue(this, null, flag)) {
                notifyCompletion(this);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return this.result instanceof CancelFlag;
    }

    @Override
    public final boolean isDone() {
        return this.result != null;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        try {
            // An untimed wait never times out, so a TimeoutException here is unexpected and gets
            // wrapped.
            return await(false, 0L);
        } catch (TimeoutException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return await(true, unit.toNanos(timeout));
    }

    private Object await(boolean timed, long nanos) throws InterruptedException, ExecutionException, TimeoutException {
        // Checks and clears the interrupt flag first, even when the result is already there.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        Object value = this.result;
        if (value != null) {
            return doneValue(value);
        }
        long deadline = timed ? System.nanoTime() + nanos : 0L;
        Waiter head = this.waiters;
        // TOMBSTONE means completion already ran, so no waiter is pushed and the result is read
        // directly.
        if (head != Waiter.TOMBSTONE) {
            Waiter node = new Waiter();
            do {
                // Re-linked on each retry to the head just read, so the push succeeds only if the
                // head has not moved since.
                node.setNext(head);
                if (STATE_UPDATER.compareAndSetWaiters(this, head, node)) {
                    while (true) {
                        if (timed) {
                            long remaining = deadline - System.nanoTime();
                            // Deadline reached: the node is removed, and the loop exits for a last
                            // look at the result.
                            if (remaining <= 0L) {
                                removeWaiter(node);
                                break;
                            }
                            // parkNanos can return early, spuriously or on unpark, so the loop
                            // rechecks the time and the result.
                            LockSupport.parkNanos(this, remaining);
                        } else {
                            LockSupport.park(this);
                        }
                        if (Thread.interrupted()) {
                            // The node is unlinked before throwing, so completion does not unpark
                            // a thread that has left.
                            removeWaiter(node);
                            throw new InterruptedException();
                        }
                        // A wakeup without a result, which may be spurious, goes back to park.
                        value = this.result;
                        if (value != null) {
                            return doneValue(value);
                        }
                    }
                    // A result set right at the deadline is still returned instead of a timeout.
                    value = this.result;
                    if (value != null) {
                        return doneValue(value);
                    }
                    throw new TimeoutException("Waited " + nanos + " ns for " + this);
                }
                // The push lost a race; reread the head and stop trying if completion swapped in
                // TOMBSTONE.
                head = this.waiters;
            } while (head != Waiter.TOMBSTONE);
        }
        // Completion took the waiter stack away meanwhile, so the result is set.
        return doneValue(this.result);
    }

    /**
     * Marks the node dead, then unlinks every dead node from the stack.
     */
    private void removeWaiter(Waiter node) {
        // A null thread marks the node dead; the walk below unlinks every dead node it meets, not
        // just this one.
        node.thread = null;
        restart:
        while (true) {
            Waiter pred = null;
            Waiter current = this.waiters;
            // Completion has taken the stack, so there is nothing left to unlink.
            if (current == Waiter.TOMBSTONE) {
                return;
            }
            while (current != null) {
                Waiter next = current.next;
                // A live node becomes the predecessor for the next dead node.
                if (current.thread != null) {
                    pred = current;
                } else if (pred != null) {
                    pred.next = next;
                    // If the predecessor died meanwhile, the splice may be lost, so the walk
                    // starts again from the head.
                    if (pred.thread == null) {
                        continue restart;
                    }
                } else if (!STATE_UPDATER.compareAndSetWaiters(this, current, next)) {
                    continue restart;
                }
                current = next;
            }
            return;
        }
    }

    private static Object doneValue(Object value) throws ExecutionException {
        // Throws a CancellationException whose cause is the exception made in cancel.
        if (value instanceof CancelFlag) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((CancelFlag) value).cause);
            throw exception;
        }
        // A failed result surfaces as an ExecutionException wrapping its exception.
        if (value instanceof kotlin.Result.Failure) {
            throw new ExecutionException(((kotlin.Result.Failure) value).exception);
        }
        return value == NULL_RESULT ? null : value;
    }
}
