package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives each load task its id.
 */
public final class ij2 {
    public static final AtomicLong a = new AtomicLong();
}
