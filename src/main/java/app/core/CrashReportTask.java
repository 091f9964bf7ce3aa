/*
 * Callable that records a fatal crash against the current session and returns a Task for any
 * follow-up work. With no session open, it finishes at once with a null result. Otherwise it
 * writes a crash marker file, persists the event, records the crash time, closes the sessions and
 * opens a new one. Only when data collection is enabled does it chain more work onto the settings
 * task on the background executor.
 */
package app.core;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashReportTask implements Callable {
    public final CrashlyticsController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final ConsentClient task;
    public final boolean handled;

    public CrashReportTask(CrashlyticsController controller, long timestamp, Throwable throwable, Thread thread, ConsentClient task) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.task = task;
        this.handled = false;
    }

    @Override
    public final Object call() {
        long timestamp = this.timestamp;
        // The event is stored in whole seconds, so integer division drops the milliseconds; for
        // example, 5500 ms becomes 5.
        long seconds = timestamp / 1000L;
        CrashlyticsController controller = this.controller;
        String sessionId = controller.getCurrentSessionId();
        Task result;
        if (sessionId == null) {
            result = Tasks.forResult(null);
        } else {
            FileMarker marker = controller.crashMarker;
            // The marker file is created in the file store's root directory. An IOException is
            // swallowed, so crash recording goes on without the marker.
            try {
                CrashReportFileStore fileStore = (CrashReportFileStore) marker.fileStore;
                String markerName = (String) marker.markerName;
                new File((File) fileStore.rootDir, markerName).createNewFile();
            } catch (IOException e) {
            }
            Throwable throwable = this.throwable;
            Thread thread = this.thread;
            SessionReporter reporter = controller.reportingCoordinator;
            Log.isLoggable("FirebaseCrashlytics", 2);
            // Persisting under sessionId before closeSessions keeps the event tied to the session
            // that was open when the crash happened.
            reporter.persistEvent(throwable, thread, sessionId, "crash", seconds, true);
            controller.writeCrashTimestamp(timestamp);
            ConsentClient settings = this.task;
            controller.closeSessions(false, settings);
            // The new SessionIdentifier instance is discarded; openSession reads the static
            // SessionIdentifier.currentId.
            new SessionIdentifier(controller.idManager);
            CrashlyticsController.openSession(controller, SessionIdentifier.currentId);
            if (!controller.dataCollectionArbiter.isEnabled()) {
                result = Tasks.forResult(null);
            } else {
                Executor executor = (Executor) controller.backgroundWorker.executor;
                // The success continuation runs on the background executor, with a TaggedHolder
                // that carries this task, the executor and the crashed session id.
                result = ((CallbackResultHandler) ((AtomicReference) settings.settingsRef).get()).task.onSuccessTask(executor, new TaggedHolder(22, this, executor, sessionId));
            }
        }
        return result;
    }
}
