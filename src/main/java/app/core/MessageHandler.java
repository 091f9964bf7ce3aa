package app.core;

import android.os.Handler;
import android.os.Message;

/**
 * Sits in front of the main thread handler's own callback. Before the system stops or pauses a
 * component, the pending preference writes that it would wait for are dropped from QueuedWork, so
 * the main thread does not block on them; the message then goes on to the original callback.
 */
public final class MessageHandler implements Handler.Callback {
    public final int kind;
    public final Handler.Callback original;

    public MessageHandler(int kind, Handler.Callback original) {
        this.kind = kind;
        this.original = original;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101: // PAUSE_ACTIVITY
            case 102: // PAUSE_ACTIVITY_FINISHING
            case 103: // STOP_ACTIVITY_SHOW
            case 104: // STOP_ACTIVITY_HIDE
            case 115: // SERVICE_ARGS
            case 116: // STOP_SERVICE
            case 137: // SLEEPING
            case 159: // EXECUTE_TRANSACTION
                DownloadDispatcherHelper.clearPendingTasks();
                break;
            default:
                break;
        }
        return original != null && original.handleMessage(msg);
    }
}
