/*
 * Uncaught-exception handler that records a crash in the app's preferences and then hands off to
 * the handler installed before it. The constructor captures the current default handler, so this
 * object has to be created before it is installed as the new default. On a crash it takes the top
 * stack frame and asks CrashIgnoreList whether to skip, unless on the main thread. It then stores
 * throwable.toString() under key_uncaught_crash_info and delegates. When the list matches on
 * another thread, neither the write nor the delegation happens.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;


public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Context appContext;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String topFrame;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // The full stack trace is printed into the writer, but only throwable.toString() is stored
        // below.
        stringWriter.toString();
        printWriter.close();
        // An empty stack trace leaves topFrame null, and that null is what CrashIgnoreList
        // receives.
        if (throwable.getStackTrace().length > 0) {
            topFrame = throwable.getStackTrace()[0].toString();
        } else {
            topFrame = null;
        }
        // Crashes on the main thread are never ignored.
        if (Looper.myLooper() == Looper.getMainLooper() || !CrashIgnoreList.getInstance().shouldIgnore(throwable, topFrame)) {
            Context context = this.appContext;
            if (context == null) {
                Intrinsics.throwParameterIsNullNPE("context");
                throw null;
            }
            // The store name is the package name plus "_preferences", the same naming Android uses
            // for an app's default shared preferences.
            PrefsEditor editor = ((AppComponent2) context.getApplicationContext()
                    .getSystemService("DaggerService")).getPreferenceStore()
                    .open(context.getPackageName() + "_preferences");
            editor.putString("key_uncaught_crash_info", throwable.toString());
            editor.apply();
            // Delegation runs after the preference write, so the previous handler sees the crash
            // only once it has been recorded.
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
