package app.core;

import java.util.concurrent.CancellationException;

/**
 * A running job that can be asked whether it is active and be cancelled.
 */
public interface CollectorRef {
    boolean isActive();

    void cancel(CancellationException cause);
}
