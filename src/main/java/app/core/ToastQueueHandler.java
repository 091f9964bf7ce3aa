package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 says that the toast of its record has had its time: the record leaves the queue and
 * the next one, if any, is shown.
 */
public final class ToastQueueHandler extends Handler {
    public ToastQueueHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what != 1) {
            return;
        }
        ToastUtils.pendingToasts.remove(msg.obj);
        ToastUtils.currentToast = null;
        if (!ToastUtils.pendingToasts.isEmpty()) {
            ToastUtils.showQueuedToast((ToastRecord) ToastUtils.pendingToasts.get(0));
        }
    }
}
