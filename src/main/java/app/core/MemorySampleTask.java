package app.core;

import com.google.firebase.perf.util.Timer;

/**
 * Takes one memory sample for the collector and queues it; kind 1 is a single sample, kind 0 one
 * of a periodic series.
 */
public final class MemorySampleTask implements Runnable {
    public final MemoryGaugeCollector collector;
    public final Timer timer;
    public final int kind;

    public MemorySampleTask(MemoryGaugeCollector collector, Timer timer, int kind) {
        this.collector = collector;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object reading = this.collector.createMemoryGauge(this.timer);
        // A null timer gives no reading, and nothing is queued.
        if (reading != null) {
            this.collector.samples.add(reading);
        }
    }
}
