/*
 * Static toast helpers. The show methods post a SortedInsertTask at the front of the main
 * handler's queue, and showQueuedToast turns a ToastRecord into a Toast. currentToast tracks the
 * toast being shown, and toastHandler receives message 1 with the record once the display time has
 * passed. On API levels below 26, both toast-creating paths wrap the toast's internal handler.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

public abstract class ToastUtils {

    public static final ArrayList pendingToasts = new ArrayList<>();
    public static Toast currentToast = null;

    public static final ToastQueueHandler toastHandler = new ToastQueueHandler(Looper.getMainLooper());
    public static void postToast(int resId, String msg, int duration, int extra) {
        try {
            // Front-of-queue posting puts the request ahead of other pending main-thread work; a
            // failure is only printed and the toast is dropped.
            AppGlobals.mainHandler.postAtFrontOfQueue(new SortedInsertTask(resId, msg, duration, extra));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Below API 26 the toast's internal handler is replaced through reflection with a wrapping one.
    public static void fixToastHandler(Toast toast) {
        if (Build.VERSION.SDK_INT < 26) {
            try {
                // Reads Toast.mTN, then its mHandler, and writes back a PopupHandler wrapping the
                // original; any reflection failure is reported and the toast keeps its own
                // handler.
                Object tn = new ReflectedInstance(toast).getFieldValue(null, "mTN");
                Handler handlerRef = (Handler) new ReflectedInstance(tn).getFieldValue(null, "mHandler");
                ReflectedInstance reflectedInstance = new ReflectedInstance(tn);
                PopupHandler popupHandler = new PopupHandler(handlerRef, 0);
                reflectedInstance.findField(null, "mHandler").set(reflectedInstance.getInstance(), popupHandler);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
    }
    public static void showLongToast(int resId) {
        postToast(resId, null, Toast.LENGTH_LONG, 0);
    }
    public static void showLongToast(String msg) {
        postToast(0, msg, Toast.LENGTH_LONG, 0);
    }
    public static void showQueuedToast(ToastRecord toastRecord) {
        if (toastRecord == null) return;

        int extra = toastRecord.extra;
        Handler handler = ToastUtils.toastHandler;

        // extra 2 cancels the toast that is currently shown
        if (2 == extra) {
            // Removing message 1 stops the cancelled toast's scheduled follow-up.
            handler.removeMessages(1);
            Toast toast = ToastUtils.currentToast;
            if (toast != null) {
                toast.cancel();
                ToastUtils.currentToast = null;
            }
        }

        int resId = toastRecord.resId;
        int duration = toastRecord.duration;

        // When both resId and msg are set, two toasts are built, but the text one overwrites
        // currentToast and is the only one shown.
        if (resId != 0) {
            Context context = AppGlobals.appContext.getApplicationContext();
            Toast toast = Toast.makeText(context, resId, duration);
            fixToastHandler(toast);
            ToastUtils.currentToast = toast;
        }

        String msg = toastRecord.msg;
        if (!TextUtils.isEmpty(msg)) {
            Context context = AppGlobals.appContext.getApplicationContext();
            Toast toast = Toast.makeText(context, msg, duration);
            fixToastHandler(toast);
            ToastUtils.currentToast = toast;
        }

        Toast toast = ToastUtils.currentToast;
        if (toast != null) {
            // Message 1 fires 3500 ms after a LENGTH_LONG toast and 2000 ms after any other
            // duration.
            long delay = duration == Toast.LENGTH_LONG ? 3500L : 2000L;
            handler.sendMessageDelayed(handler.obtainMessage(1, toastRecord), delay);
            toast.show();
        }
    }
    public static void showShortToast(int resId) {
        postToast(resId, null, Toast.LENGTH_SHORT, 0);
    }
    public static void show(int resId) {
        showShortToast(resId);
    }
    public static void showShortToast(String msg) {
        postToast(0, msg, Toast.LENGTH_SHORT, 0);
    }
    public static void showErrorToast(String msg) {
        // Extra 2 makes showQueuedToast cancel whatever toast is showing before this one appears.
        postToast(0, msg, Toast.LENGTH_SHORT, 2);
    }
}
