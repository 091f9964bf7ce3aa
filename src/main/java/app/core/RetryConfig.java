package app.core;

/**
 * Retry timing: the first and largest delays, the delay between retries, the overall timeout,
 * the growth factor of the delay and the most retries.
 */
public final class RetryConfig {
    public int initialDelay;
    public int maxDelay;
    public int maxRetries;
    public int retryDelay;
    public int timeout;
    public int multiplier;
}
