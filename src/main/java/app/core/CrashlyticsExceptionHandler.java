/*
 * Intercepts uncaught exceptions and hands each non-null thread and throwable pair to the crash
 * controller for recording, unless the data-collection delegate is present. It then passes the
 * crash to the previously installed default handler, even when recording throws. handlingCrash is
 * true while this handling runs and is public, so it can be read during crash processing.
 */
package app.core;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final PlaybackEventRelay crashController;
    public final LoggerDelegate dataCollection;
    public final AtomicBoolean handlingCrash;
    public final ConsentClient sessionSettings;

    public CrashlyticsExceptionHandler(PlaybackEventRelay crashController, ConsentClient sessionSettings, Thread.UncaughtExceptionHandler defaultHandler, LoggerDelegate dataCollection) {
        this.crashController = crashController;
        this.sessionSettings = sessionSettings;
        this.defaultHandler = defaultHandler;
        this.handlingCrash = new AtomicBoolean(false);
        this.dataCollection = dataCollection;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception) {
        // Set before any work is done and cleared only in finally, after the default handler has
        // returned.
        this.handlingCrash.set(true);
        try {
            if (thread != null && exception != null) {
                handleUncaughtException(thread, exception);
            } else if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            }
        } catch (Exception unused) {
        } finally {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            }
            // Placed in finally so the default handler receives the crash even if recording
            // throws; exceptions from recording are caught by the empty catch and go no further.
            this.defaultHandler.uncaughtException(thread, exception);
            this.handlingCrash.set(false);
        }
    }

    /**
     * When dataCollection reports a delegate, both branches return without recording. Otherwise
     * the crash controller records the throwable together with the session settings.
     */
    private void handleUncaughtException(Thread thread, Throwable throwable) {
        if (this.dataCollection.hasDelegate()) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                return;
            }
            return;
        }
        PlaybackEventRelay playbackEventRelay = this.crashController;
        playbackEventRelay.recordUncaughtException(this.sessionSettings, thread, throwable);
    }
}
