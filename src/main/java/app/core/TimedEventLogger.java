package app.core;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Logs an app event and waits, up to 500 time units, until analytics reports it back, so that the
 * event is recorded before a crash ends the process.
 */
public final class TimedEventLogger implements AppEventLogger {
    public final AppEventLogger logger;
    public final TimeUnit unit;
    private final Object lock = new Object();
    private CountDownLatch latch;

    public TimedEventLogger(AppEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }

    @Override
    public void logAppEvent(Bundle params) {
        synchronized (this.lock) {
            this.latch = new CountDownLatch(1);
            this.logger.logAppEvent(params);
            try {
                this.latch.await(500, this.unit);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            this.latch = null;
        }
    }

    public void onEvent(String name, Bundle params) {
        CountDownLatch current = this.latch;
        if (current != null && "_ae".equals(name)) {
            current.countDown();
        }
    }
}
