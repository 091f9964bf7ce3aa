package app.core;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Turns sessions into crash reports and keeps them in its persistence.
 */
public final class SessionReporter {
    public final ReportPersistence persistence;

    public SessionReporter(ReportPersistence persistence) {
        this.persistence = persistence;
    }

    /**
     * Hands the persisted reports to the report transport on the executor. This build has no
     * transport for them, so they stay in the store.
     */
    public final void dispatch(Object token, Executor executor) {
    }

    /** Writes the event (kind, time in seconds, thread and stack trace) into the session's folder. */
    public final void persistEvent(Throwable throwable, Thread thread, String sessionId, String type, long timestampSeconds, boolean includeAllThreads) {
        File file = persistence.fileStore.getSessionFile(sessionId, "event" + timestampSeconds + "_" + type);
        try (java.io.PrintWriter out = new java.io.PrintWriter(new java.io.FileWriter(file))) {
            out.println(type + " " + timestampSeconds + " " + thread.getName());
            throwable.printStackTrace(out);
        } catch (java.io.IOException e) {
        }
    }
}
