/*
 * call passes the timestamp and message captured at construction to the controller's log file
 * manager and returns null as the Void result, so whichever executor takes this Callable decides
 * when the write happens.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Writes one log message with its timestamp to the controller's log file.
 */
public final class BreadcrumbTask implements Callable<Void> {
    public final CrashController controller;
    public final long timestamp;
    public final String message;

    public BreadcrumbTask(CrashController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public final Void call() {
        this.controller.logFileManager.writeToLog(this.timestamp, this.message);
        return null;
    }
}
