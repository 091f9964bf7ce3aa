/*
 * Wraps an OutputStream to feed an HTTP performance metric. Each successful write adds its length
 * to a running count and records the new total, and close records the elapsed time from the shared
 * timer before closing the delegate. Any IOException from the delegate is recorded as a failure in
 * the metric and then rethrown unchanged.
 */
package app.core;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class PerfOutputStream extends OutputStream {
    /**
     * -1 means no write has completed yet; close skips recording bytes in that case.
     */
    public long bytesWritten = -1;
    public final OutputStream delegate;
    public final HttpMetricTracker perfMetric;
    public final Timer timer;

    public PerfOutputStream(OutputStream outputStream, HttpMetricTracker perfMetric, Timer timer) {
        this.delegate = outputStream;
        this.perfMetric = perfMetric;
        this.timer = timer;
    }

    @Override
    public final void close() throws IOException {
        long j = this.bytesWritten;
        HttpMetricTracker perfMetric = this.perfMetric;
        if (j != -1) {
            perfMetric.recordBytes(j);
        }
        Timer timer = this.timer;
        long elapsed = timer.getDurationMicros();
        LiteMessageBuilder liteMessageBuilder = perfMetric.builder;
        liteMessageBuilder.ensureOwnInstance();
        // The duration is stored before the delegate closes, so it is kept even when close fails.
        NetworkMetric.setDuration((NetworkMetric) liteMessageBuilder.instance, elapsed);
        try {
            this.delegate.close();
        } catch (IOException e) {
            HashUtils.recordFailure(timer, perfMetric, perfMetric);
            throw e;
        }
    }

    @Override
    public final void flush() throws IOException {
        HttpMetricTracker perfMetric = this.perfMetric;
        try {
            this.delegate.flush();
        } catch (IOException e) {
            long elapsed = this.timer.getDurationMicros();
            // A failed flush records the duration and reports the metric before rethrowing; a
            // successful flush records nothing.
            perfMetric.recordDuration(elapsed);
            HttpMetricReporter.report(perfMetric);
            throw e;
        }
    }

    @Override
    public final void write(int i) throws IOException {
        HttpMetricTracker perfMetric = this.perfMetric;
        try {
            this.delegate.write(i);
            long count = this.bytesWritten + 1;
            this.bytesWritten = count;
            // The total is recorded after each write, so the metric holds the latest count even if
            // close never runs.
            perfMetric.recordBytes(count);
        } catch (IOException e) {
            HashUtils.recordFailure(this.timer, perfMetric, perfMetric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr) throws IOException {
        HttpMetricTracker perfMetric = this.perfMetric;
        try {
            this.delegate.write(bArr);
            long length = this.bytesWritten + bArr.length;
            this.bytesWritten = length;
            perfMetric.recordBytes(length);
        } catch (IOException e) {
            HashUtils.recordFailure(this.timer, perfMetric, perfMetric);
            throw e;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        HttpMetricTracker perfMetric = this.perfMetric;
        try {
            this.delegate.write(bArr, i, i2);
            // Only i2 bytes are counted, not the whole array length.
            long added = i2;
            long count = this.bytesWritten + added;
            this.bytesWritten = count;
            perfMetric.recordBytes(count);
        } catch (IOException e) {
            HashUtils.recordFailure(this.timer, perfMetric, perfMetric);
            throw e;
        }
    }
}
