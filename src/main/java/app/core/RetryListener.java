package app.core;

/** Called when the user asks a page that failed to load to try again. */
public interface RetryListener {
    void onRetry();
}
