package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives each load task its id.
 */
public final class LoadTaskIds {
    public static final AtomicLong idSource = new AtomicLong();
}
