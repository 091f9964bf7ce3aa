package app.core;

/**
 * The atomic operations on a FutureNode's fields and its waiters' fields.
 */
public abstract class FutureAtomicHelper {
    public abstract void setNext(Waiter waiter, Waiter next);

    public abstract void setThread(Waiter waiter, Thread thread);

    public abstract boolean compareAndSetListener(FutureNode future, Listener expect, Listener update);

    public abstract boolean compareAndSetValue(FutureNode future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(FutureNode future, Waiter expect, Waiter update);
}
