/*
 * Thread-local whose first get on each thread gives kind 0 a new empty ConcurrentLinkedQueue and
 * any other kind Boolean.FALSE.
 */
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ThreadLocalProvider extends ThreadLocal {
    public final int kind;

    public ThreadLocalProvider(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            default:
                return Boolean.FALSE;
            case 0:
                return new ConcurrentLinkedQueue();
        }
    }
}
