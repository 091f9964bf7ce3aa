package app.core;

import android.content.Context;

/**
 * Deletes the stored uncaught-crash record from the app's preferences when called.
 */
public final class CrashInfoClearer implements Action2 {
    @Override
    public final void call() {
        Context appContext = AppGlobals.appContext;
        RuntimeChecks.checkNotNullExpression(appContext, "getAppContext(...)");
        PrefsEditor edit = AppUtils2.getPreferences(appContext);
        edit.remove("key_uncaught_crash_info");
        // apply() commits the removal asynchronously, without blocking the caller on disk I/O.
        edit.apply();
    }
}
