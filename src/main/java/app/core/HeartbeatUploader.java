package app.core;

/** Hands out the stored heartbeats as a header value, and records new ones. */
public interface HeartbeatUploader {
    CompletableTask fetchHeartbeatAsync();

    void submitHeartbeat();
}
