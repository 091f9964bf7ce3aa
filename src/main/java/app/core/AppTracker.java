/*
 * Sets up one process-wide tracker that runs its work as AppTask objects on a single background
 * thread, starting with a MeasurementInitializer, and hooks activity lifecycle callbacks into the
 * application. Callers that need an answer back (getIntValue, getList, getMap) queue a task
 * holding a ResultHolder2 and block on it with a timeout, so their tasks run in submission order
 * behind anything already queued. Exceptions go to recordException, which latches hasFatalError
 * and can turn a non-fatal error into a posted event.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppTracker {
    /**
     * Lazily created singleton, published through volatile so the double-checked locking in
     * getInstance sees a fully built tracker.
     */
    public static volatile AppTracker instance;
    
    public final ExecutorService executor;
    public final TypedDelegate eventDispatcher;
    public final ArrayList pendingTasks;
    public volatile com.google.android.gms.internal.measurement.zzcc remoteConfig;
    public int errorCount;
    public boolean hasFatalError;

    public AppTracker(Context context, Bundle bundle) {
        // One core and one maximum thread with an unbounded queue, so tasks run one at a time in
        // FIFO order; with core timeout allowed, the thread ends after 60 idle seconds and a new
        // one starts on the next task.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue(), new AppThreadFactory());
        threadPool.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor, so its pool settings can't be changed through
        // this field.
        this.executor = Executors.unconfigurableExecutorService(threadPool);
        this.eventDispatcher = new TypedDelegate(21, this);
        this.pendingTasks = new ArrayList();

        try {
            // An IllegalStateException from this lookup is swallowed so construction goes on.
            AppVersions.getGoogleAppId(context, com.google.android.gms.measurement.internal.zzfv.zza(context));
        } catch (IllegalStateException ignored) {
        }

        // Queued first, so every task submitted later runs after measurement setup on the same
        // thread.
        execute(new MeasurementInitializer(this, context, bundle));
        Application application = (Application) context.getApplicationContext();
        // Without an application context the lifecycle callbacks are skipped; the executor still
        // works.
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new ActivityCallbackAdapter(1, this));
    }

    public static AppTracker getInstance(Context context, Bundle bundle) {
        Checks.checkNotNull(context);
        // Double-checked locking: the unsynchronized read skips the lock once the tracker exists,
        // and the second check stops two racing threads from both constructing one.
        if (instance == null) {
            synchronized (AppTracker.class) {
                if (instance == null) {
                    instance = new AppTracker(context, bundle);
                }
            }
        }
        return instance;
    }

    /** Called when no measurement service could be loaded: the tracker goes on without one. */
    public static void ensureInitialized(AppTracker tracker) {
        Log.w("FA", "Failed to connect to measurement client.");
    }

    /**
     * Throws NullPointerException when tracker is null, via getClass; otherwise does nothing.
     */
    public static void checkInstance(AppTracker tracker) {
        tracker.getClass();
    }

    public static void reportException(AppTracker tracker, Exception exception, boolean isFatal,
            boolean reportCollectionIssue) {
        tracker.recordException(exception, isFatal, reportCollectionIssue);
    }

    public final void postEvent(String eventName, Object payload) {
        execute(new EventTask(this, eventName, payload));
    }

    public final void recordException(Exception exception, boolean isFatal, boolean reportCollectionIssue) {
        // hasFatalError is only ever OR-ed, so once set it stays set in this class. A fatal
        // exception is not posted; a non-fatal one is posted only when reportCollectionIssue is
        // true.
        hasFatalError |= isFatal;
        if (isFatal) {
            return;
        }
        if (reportCollectionIssue) {
            postEvent("Error with data collection. Data lost.", exception);
        }
    }

    public final int getIntValue(String key) {
        ResultHolder2 holder = new ResultHolder2();
        execute(new EventTask(this, key, holder));
        // Blocks the caller up to 10 seconds for the queued EventTask to fill the holder; whenever
        // resultAs yields null, 25 is returned instead.
        Bundle result = holder.await(10000L);
        Integer value = (Integer) ResultHolder2.resultAs(result, Integer.class);
        if (value == null) {
            return 25;
        }
        return value.intValue();
    }

    public final List getList(String key, String param2Str) {
        ResultHolder2 holder = new ResultHolder2();
        execute(new ConditionalPropertyTask(this, key, param2Str, holder));
        // Waits up to 5 seconds; a null from resultAs becomes an immutable empty list.
        List value = (List) ResultHolder2.resultAs(holder.await(5000L), List.class);
        return value == null ? Collections.emptyList() : value;
    }

    public final Map getMap(String key, String param2Str, boolean param2Bool) {
        ResultHolder2 holder = new ResultHolder2();
        execute(new MapQueryTask(this, key, param2Str, param2Bool, holder));
        Bundle result = holder.await(5000L);
        // A null or empty bundle gives an immutable empty map.
        if (result == null || result.size() == 0) {
            return Collections.emptyMap();
        }
        HashMap map = new HashMap(result.size());
        for (String k : result.keySet()) {
            Object v = result.get(k);
            // Only Double, Long and String values are copied; any other value, such as an Integer
            // or a nested Bundle, is dropped.
            if (v instanceof Double || v instanceof Long || v instanceof String) {
                map.put(k, v);
            }
        }
        return map;
    }

    public final void execute(AppTask task) {
        executor.execute(task);
    }
}
