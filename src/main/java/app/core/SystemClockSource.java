package app.core;

/**
 * Wall-clock and boot-relative time.
 */
public interface SystemClockSource {
    long nowMillis();

    long elapsedRealtime();
}
