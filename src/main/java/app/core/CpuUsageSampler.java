/*
 * Samples this process's CPU time by reading its /proc stat line and turning clock-tick counters
 * into microseconds inside CpuSample messages. Work runs on one scheduled thread:
 * scheduleSingleSample queues one immediate read, and updateSampling starts, restarts or keeps a
 * fixed-rate schedule, using scheduledTask and intervalMicros to see whether the period changed.
 * stopSampling cancels the schedule and resets both fields. Scheduling refusals and read or parse
 * failures are logged through logger and swallowed.
 */
package app.core;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CpuUsageSampler {

    public static final Logger3 logger = Logger3.getInstance();
    public final String statFilePath;
    public final ConcurrentLinkedQueue samples;
    public final ScheduledExecutorService scheduler;
    /**
     * Clock ticks per second from sysconf, the divisor for every conversion in readCpuSample.
     */
    public final long clockTicks;
    public ScheduledFuture scheduledTask;

    /**
     * -1 while no schedule is running; otherwise the period last passed to startSampling.
     */
    public long intervalMicros = -1;
    public static final long oneSecondMicros = TimeUnit.SECONDS.toMicros(1);

    public CpuUsageSampler() {
        this.scheduledTask = null;
        this.samples = new ConcurrentLinkedQueue();
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        int pid = android.os.Process.myPid();
        this.statFilePath = "/proc/" + Integer.toString(pid) + "/stat";
        this.clockTicks =  Os.sysconf(OsConstants._SC_CLK_TCK);
    }


    public final void scheduleSingleSample(Timer timer) {
        synchronized (this) {
            try {
                // A kind-1 SampleTask run once with no delay; a refused schedule, for example
                // after the scheduler is shut down, is logged and dropped.
                scheduler.schedule(new SampleTask(this, timer, 1), 0, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                e.getMessage();
                logger.logClear();
            }
        }
    }

    public final synchronized void startSampling(long periodMicros, Timer timer) {
        intervalMicros = periodMicros;
        try {
            scheduledTask = scheduler.scheduleAtFixedRate(
                    new SampleTask(this, timer, 0), 0, periodMicros, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            e.getMessage();
            logger.logClear();
        }
    }

    public final void updateSampling(long samplingFrequency, Timer timer) {
        // No sampling without a usable tick rate, since a 0 or -1 divisor would give meaningless
        // times.
        if (clockTicks == -1 || clockTicks == 0) return;
        if (isNonPositive(samplingFrequency)) return;
        // A running schedule is replaced only when the period differs; the same period leaves it
        // untouched.
        if (this.scheduledTask != null) {
            if (this.intervalMicros != samplingFrequency) {
                stopSampling();
                startSampling(samplingFrequency, timer);
            }
        } else {
            startSampling(samplingFrequency, timer);
        }
    }

    public final void stopSampling() {
        Future task = this.scheduledTask;
        if (task == null) return;
        // cancel(false) lets a sample already in progress finish.
        task.cancel(false);
        this.scheduledTask = null;
        this.intervalMicros = -1L;
    }

    public final CpuSample readCpuSample(Timer timer) {
        if (timer == null) return null;
        try (BufferedReader reader = new BufferedReader(new FileReader(statFilePath))) {
            // Sample timestamp: the timer's wall-clock start plus its elapsed duration.
            long startTimeUs = timer.wallClockMicros + timer.getDurationMicros();
            // Splits the single stat line on spaces and reads fields 13 to 16 by index; a missing
            // line, short line or non-number ends in the catch and a null result.
            String[] parts = reader.readLine().split(" ");
            long kernelTime = Long.parseLong(parts[13]);
            long userTime = Long.parseLong(parts[15]);
            long kernelTimeExt = Long.parseLong(parts[14]);
            long userTimeExt = Long.parseLong(parts[16]);

            LiteMessageBuilder sampleBuilder = app.core.CpuSample.newBuilder();
            sampleBuilder.ensureOwnInstance();
            CpuSample.setTimestamp((CpuSample) sampleBuilder.instance, startTimeUs);
            // Fields 13 and 15 are summed and converted as ticks / clockTicks * 1,000,000,
            // rounded: 150 + 100 = 250 ticks at 100 per second gives 2,500,000 microseconds.
            long userTimeUs = Math.round((double) (kernelTime + userTime) / clockTicks * oneSecondMicros);
            sampleBuilder.ensureOwnInstance();
            CpuSample.setUserTime((CpuSample) sampleBuilder.instance, userTimeUs);
            // Fields 14 and 16 go through the same conversion for the kernel time.
            long systemTimeUs = Math.round((double) (kernelTimeExt + userTimeExt) / clockTicks * oneSecondMicros);
            sampleBuilder.ensureOwnInstance();
            CpuSample.setKernelTime((CpuSample) sampleBuilder.instance, systemTimeUs);
            return (CpuSample) sampleBuilder.build();
        } catch (IOException | ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
            e.getMessage();
            logger.logClear();
            return null;
        }
    }

    public static boolean isNonPositive(long value) {
        return value <= 0;
    }
}
