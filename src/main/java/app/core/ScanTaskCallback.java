package app.core;

/** Told when the scan service has taken over the scan notification. */
public interface ScanTaskCallback {
    void onForegroundStarted();
}
