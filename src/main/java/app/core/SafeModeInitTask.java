package app.core;

/**
 * Puts the app into safe mode after too many crashed starts in a row: the status becomes 1, so the
 * next start's check knows that safe mode is on, and a crash-fix event waits for the next report.
 */
public final class SafeModeInitTask implements Runnable {

    @Override
    public final void run() {
        SharedPreferencesHolder.setLastSafeModeStatus(1);
        SharedPreferencesHolder.setCrashFixEvent(1);
    }
}
