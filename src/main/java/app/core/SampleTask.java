package app.core;

import com.google.firebase.perf.util.Timer;

/**
 * Takes one CPU sample for the sampler and queues it; kind 1 is a single sample, kind 0 one of a
 * periodic series.
 */
public final class SampleTask implements Runnable {
    public final CpuUsageSampler sampler;
    public final Timer timer;
    public final int kind;

    public SampleTask(CpuUsageSampler sampler, Timer timer, int kind) {
        this.sampler = sampler;
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CpuSample sample = this.sampler.readCpuSample(this.timer);
        // An unreadable stat file or a null timer gives no sample, and nothing is queued.
        if (sample != null) {
            this.sampler.samples.add(sample);
        }
    }
}
