/*
 * Stand-in for Firebase Remote Config's fetch handler (firebase-config is not served): the executor
 * that fetches run on, the cache of fetched configs and the metadata with the fetch settings.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class td0 {
    /** The default minimum interval between fetches, in seconds. */
    public static final long i = TimeUnit.HOURS.toSeconds(12L);

    public final Executor c;
    public final pd0 e;
    public final vd0 g;

    public td0(Executor c, pd0 e, vd0 g) {
        this.c = c;
        this.e = e;
        this.g = g;
    }
}
