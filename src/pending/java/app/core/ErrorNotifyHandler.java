package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.et1;
import app.core.qs1;
import app.core.re6;
import app.core.rs1;

public final class ErrorNotifyHandler extends Handler2 {
    public final qs1 checker;
    public final Context appContext;

    public ErrorNotifyHandler(qs1 checker, Context context) {
        // Uses the calling thread's looper, or the main looper when the thread has none, so
        // construction does not fail on threads without a looper.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.checker = checker;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        // Only messages with what == 1 trigger a check; all others are ignored.
        if (message.what != 1) {
            return;
        }
        int versionCode = rs1.a;
        qs1 checker = this.checker;
        Context context = this.appContext;
        int status = checker.b(context, versionCode);
        AtomicBoolean atomicBoolean = et1.a;
        // A notification is shown only for statuses 1, 2, 3 and 9.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = checker.a(context, "n", status);
            // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT, combined with re6.a; a null intent
            // passes a null PendingIntent.
            checker.g(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, re6.a | 134217728));
        }
    }
}
