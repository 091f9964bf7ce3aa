package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the values requested downstream; flush delivers what the count allows.
 */
public abstract class RequestCounter {
    public final AtomicLong pending = new AtomicLong();

    public abstract void flush();
}
