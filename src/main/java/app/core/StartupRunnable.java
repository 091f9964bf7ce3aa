/*
 * Runs one of two jobs chosen by the constructor: type 0 queues a measurement request with a
 * callback and two strings on the measurement service client, and type 1 runs a startup task. The
 * startup path waits on the task, creates its result inside a trace section, and records start and
 * end times when the timer is enabled. It then stores the result in the media cache by task class
 * and hands it to the dispatcher. The four Object fields are shared between the two jobs and cast
 * back in run.
 */
package app.core;

import android.content.Context;

import androidx.core.os.TraceCompat;

import com.google.android.gms.internal.measurement.zzcf;
import com.rousetime.android_startup.annotation.ThreadPriority;

import java.util.concurrent.ConcurrentHashMap;

public final class StartupRunnable implements Runnable {

    /* 0: measurement request, 1: startup task */
    public final int type;

    /**
     * Callback for type 0, Context for type 1.
     */
    public final Object first;

    /**
     * First string for type 0, the startup task for type 1.
     */
    public final Object second;

    /**
     * Second string for type 0, the sort store for type 1.
     */
    public final Object third;

    /**
     * Measurement service for type 0, dispatcher for type 1.
     */
    public final Object target;

    public StartupRunnable(MeasurementDynamiteService appMeasurementDynamiteService, zzcf callback, String str, String str2) {
        this.type = 0;
        this.target = appMeasurementDynamiteService;
        this.first = callback;
        this.second = str;
        this.third = str2;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.third;
        Object obj2 = this.target;
        Object obj3 = this.first;
        Object obj4 = this.second;
        switch (i) {
            case 0:
                MeasurementDynamiteService appMeasurementDynamiteService = (MeasurementDynamiteService) obj2;
                MeasurementEvents events = appMeasurementDynamiteService.component.getServiceClient();
                zzcf callback = (zzcf) obj3;
                String str = (String) obj4;
                String str2 = (String) obj;
                // Worker-thread and initialization checks come before building app metadata and
                // queuing the task.
                events.checkOnWorkerThread();
                events.checkInitialized();
                zzp metadata = events.buildAppInfo(false);
                MeasurementTask task = new MeasurementTask(events, str, str2, metadata, callback);
                events.enqueue(task);
                return;
            default:
                DependentModule startup = (DependentModule) obj4;
                ThreadPriority annotation = startup.getClass().getAnnotation(ThreadPriority.class);
                // The task class's ThreadPriority annotation sets the current thread's priority,
                // with 0 when the annotation is absent.
                android.os.Process.setThreadPriority(annotation != null ? annotation.priority() : 0);
                // Waiting happens before the start time is taken, so the recorded duration covers
                // creation, not the wait.
                startup.toWait();
                CoreUtils.logLazy(new StartupCallback(this, 0));
                TraceCompat.beginSection(startup.getClass().getSimpleName());
                StartupCallback partsSupplier = new StartupCallback(this, 1);
                if (StartupTimer.isEnabled()) {
                    DurationParts parts = (DurationParts) partsSupplier.invoke();
                    ConcurrentHashMap concurrentHashMap = StartupTimer.timeMap;
                    String key = AtomicHelper.getClassKey((Class) parts.first);
                    String simpleName = ((Class) parts.first).getSimpleName();
                    boolean booleanValue = ((Boolean) parts.second).booleanValue();
                    boolean booleanValue2 = ((Boolean) parts.third).booleanValue();
                    long nanoTime = System.nanoTime();
                    // Start time is stored in milliseconds: a nanoTime of 5,000,000,000 stores
                    // 5000.
                    concurrentHashMap.put(key, new CostTimeRecord(booleanValue, booleanValue2, nanoTime / 1000000, simpleName));
                }
                Object create = startup.create((Context) obj3);
                StartupCallback partsSupplier2 = new StartupCallback(this, 2);
                if (StartupTimer.isEnabled()) {
                    String key2 = AtomicHelper.getClassKey((Class) partsSupplier2.invoke());
                    ConcurrentHashMap concurrentHashMap2 = StartupTimer.timeMap;
                    CostTimeRecord record = (CostTimeRecord) concurrentHashMap2.get(key2);
                    // The end time is set only on an existing record, so a missing start record is
                    // skipped.
                    if (record != null) {
                        long nanoTime2 = System.nanoTime();
                        record.endTime = nanoTime2 / 1000000;
                    }
                }
                // Closes the trace section opened before creation, on the same thread.
                TraceCompat.endSection();
                LazyHolder lazy = MediaCacheHolder.lazyInstance;
                MediaCacheHolder mediaCache = ServiceProvider2.getMediaCache();
                Class cls2 = startup.getClass();
                Result2 resultHolder = new Result2(create);
                mediaCache.getClass();
                // The result is cached under the task class before dispatch runs.
                mediaCache.results.put(cls2, resultHolder);
                CoreUtils.logLazy(new StartupCallback(this, 3));
                ((StartupDispatcher) obj2).dispatch(startup, create, (StartupSortStore) obj);
                return;
        }
    }

    public StartupRunnable(Context context, DependentModule startupTask, StartupSortStore startupSortStore, StartupDispatcher startupDispatcher) {
        this.type = 1;
        Intrinsics.checkNotNullParameter(context, "context");
        this.first = context;
        this.second = startupTask;
        this.third = startupSortStore;
        this.target = startupDispatcher;
    }
}
