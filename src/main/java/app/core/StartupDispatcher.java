/*
 * Runs the bookkeeping after one startup module finishes. It releases a main-thread wait when the
 * module needs one and passes the module's result to each child module listed for it in the sort
 * store. It also counts finished modules, so that the completion callback is queued on the IO
 * dispatcher once the count reaches totalCount. The counters and the latch come from whoever
 * builds the dispatcher and are shared with it.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class StartupDispatcher {
    public final Context context;
    public final DownloadDispatcherHelper onComplete;
    /**
     * Read as 0 while null, in which case completion fires only when totalCount is 0.
     */
    public AtomicInteger pendingCount;
    public final CountDownLatch latch;
    public final AtomicInteger needAwaitCount;
    public final int totalCount;

    public StartupDispatcher(Context context, AtomicInteger atomicInteger, CountDownLatch countDownLatch, int i, DownloadDispatcherHelper downloadDispatcherHelper) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(atomicInteger, "needAwaitCount");
        this.context = context;
        this.needAwaitCount = atomicInteger;
        this.latch = countDownLatch;
        this.totalCount = i;
        this.onComplete = downloadDispatcherHelper;
    }

    public final void dispatch(DependentModule startupDependency, Object obj, StartupSortStore startupSortStore) {
        Intrinsics.checkNotNullParameter(startupDependency, "dependencyParent");
        Intrinsics.checkNotNullParameter(startupSortStore, "sortStore");
        // Only modules that are waited for on the main thread but not created there take one off
        // needAwaitCount and the latch, if a latch was given.
        if (startupDependency.waitOnMainThread() && !startupDependency.callCreateOnMainThread()) {
            this.needAwaitCount.decrementAndGet();
            CountDownLatch countDownLatch = this.latch;
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
        // Children are looked up by the parent's class key; a key with no list, or a child key
        // missing from startupMap, is skipped.
        String key = AtomicHelper.getClassKey(startupDependency.getClass());
        List list = (List) startupSortStore.startupChildrenMap.get(key);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                DependentModule startupDependency2 = (DependentModule) startupSortStore.startupMap.get((String) it.next());
                if (startupDependency2 != null) {
                    startupDependency2.onDependenciesCompleted(startupDependency, obj);
                    // A manual-dispatch parent keeps the child to notify it later itself;
                    // otherwise the child is notified now, after its result has been delivered.
                    if (startupDependency.manualDispatch()) {
                        startupDependency.registerDispatcher(startupDependency2);
                    } else {
                        startupDependency2.toNotify();
                    }
                }
            }
        }
        AtomicInteger atomicInteger = this.pendingCount;
        // With a counter present, incrementAndGet is atomic, so only one call sees the count equal
        // totalCount; with totalCount 3 the third finished module triggers completion.
        if ((atomicInteger != null ? atomicInteger.incrementAndGet() : 0) == this.totalCount) {
            ConcurrentHashMap cache = StartupRegistry.cache;
            CoreUtils.logLazy(StartupMessages.MESSAGE);
            DownloadDispatcherHelper downloadDispatcherHelper = this.onComplete;
            if (downloadDispatcherHelper != null) {
                ExecutorHolder executorHolder = (ExecutorHolder) ExecutorHolder.ioDispatcher.getValue();
                // The callback runs on the IO dispatcher's limited executor rather than on the
                // thread that finished last.
                executorHolder.limiter.execute(new DispatchTask3(19, downloadDispatcherHelper));
            }
        }
    }
}
