/*
 * Samples Java heap usage on one background scheduler thread, either once or at a fixed rate, and
 * builds MemoryReading messages that pair a client timestamp with used heap.
 * updateCollectionPeriod starts periodic sampling, restarts it when the period changes, and leaves
 * it running when the period is the same. stopCollecting cancels the schedule and clears the
 * stored period, so the next update starts a new schedule.
 */
package app.core;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class MemoryGaugeCollector {
    public static final Logger3 logger = Logger3.getInstance();
    public ScheduledFuture scheduledTask;
    public final ScheduledExecutorService executor;
    public final Runtime runtime;
    /**
     * -1 while no periodic task is scheduled; updateCollectionPeriod compares new periods against
     * it to decide whether to restart.
     */
    public long periodMs;
    public final ConcurrentLinkedQueue samples;

    public MemoryGaugeCollector() {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        Runtime runtime = Runtime.getRuntime();
        this.scheduledTask = null;
        this.periodMs = -1L;
        this.executor = executor;
        this.samples = new ConcurrentLinkedQueue();
        this.runtime = runtime;
    }

    public static boolean isNonPositive(long periodMs) {
        return periodMs <= 0;
    }

    public final void collectOnce(Timer timer) {
        synchronized (this) {
            try {
                // Zero delay runs the one-off sample as soon as the scheduler thread is free. A
                // rejected submission, for example after the executor is shut down, is logged and
                // dropped.
                this.executor.schedule(new MemorySampleTask(this, timer, 1), 0L, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException rejectedExecutionException) {
                rejectedExecutionException.getMessage();
                logger.logClear();
            }
        }
    }

    public final synchronized void startCollecting(long periodMs, Timer timer) {
        this.periodMs = periodMs;
        try {
            // The first sample runs at once and later ones every periodMs milliseconds on the
            // single scheduler thread.
            this.scheduledTask = this.executor.scheduleAtFixedRate(new MemorySampleTask(this, timer, 0), 0L, periodMs, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException rejectedExecutionException) {
            rejectedExecutionException.getMessage();
            logger.logClear();
        }
    }

    public final void updateCollectionPeriod(long periodMs, Timer timer) {
        // A period of 0 or below is ignored, so it neither starts nor stops sampling. With a 100
        // ms task running, 100 changes nothing, while 200 cancels it and schedules a new one.
        if (MemoryGaugeCollector.isNonPositive(periodMs))
            return;
        if (this.scheduledTask != null) {
            if (this.periodMs != periodMs) {
                this.stopCollecting();
                this.startCollecting(periodMs, timer);
            }
            return;
        }
        this.startCollecting(periodMs, timer);
    }

    public final void stopCollecting() {
        Future scheduledFuture = this.scheduledTask;
        if (scheduledFuture == null)
            return;
        // cancel(false) lets a sample that is already running finish instead of interrupting it.
        scheduledFuture.cancel(false);
        this.scheduledTask = null;
        this.periodMs = -1L;
    }

    public final MemoryReading createMemoryGauge(Timer timer) {
        // No timer means no timestamp, so no reading is produced.
        if (timer == null)
            return null;
        long baseClockTime = timer.wallClockMicros;
        long currentClockTime = timer.getDurationMicros();
        // The client time is timer.wallClockMicros plus timer.getDurationMicros(), read once per gauge.
        long elapsedTimeMicros = baseClockTime + currentClockTime;
        LiteMessageBuilder builder = MemoryReading.newBuilder();
        builder.ensureOwnInstance();
        MemoryReading.setClientTime((MemoryReading) builder.instance, elapsedTimeMicros);
        // Used heap is this runtime's total memory minus its free memory, converted by
        // unitsToBytes and narrowed to int for the message field.
        long totalMemory = this.runtime.totalMemory();
        long freeMemory = this.runtime.freeMemory();
        long usedMemoryKBytes = Internals.unitsToBytes(5, totalMemory - freeMemory);
        int javaHeapMemoryKb = CollectionUtils.toInt(usedMemoryKBytes);
        builder.ensureOwnInstance();
        MemoryReading.setUsedHeapKb((MemoryReading) builder.instance, javaHeapMemoryKb);
        return (MemoryReading) builder.build();
    }
}
