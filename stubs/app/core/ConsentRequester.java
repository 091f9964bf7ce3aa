/*
 * Stand-in for the consent SDK's requester of consent information (the UMP SDK is not served, and
 * its consent server cannot be reached from this build). It only carries the executor that the
 * callers run their requests on.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentRequester {
    /** Runs consent requests off the main thread, one at a time. */
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();
}
