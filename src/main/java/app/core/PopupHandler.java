package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.tordevio.larkplayer.feature.card.fragment.MixedListFragment;

/**
 * A handler whose messages go to its target, chosen by kind. Kind 0 wraps a toast's own handler
 * and drops the BadTokenException that a toast shown after its window died throws; kind 2 runs a
 * list fragment's load-more check on message 1. Other kinds only serve as plain handlers.
 */
public final class PopupHandler extends Handler {
    public final Object target;
    public final int kind;

    public PopupHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.target = target;
        this.kind = kind;
    }

    public PopupHandler(Object target, int kind) {
        super(target instanceof Handler ? ((Handler) target).getLooper()
                : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper()));
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.kind) {
            case 0:
                try {
                    ((Handler) this.target).handleMessage(msg);
                } catch (WindowManager.BadTokenException e) {
                    SystemUtils.reportCaughtException(e);
                }
                return;
            case 2:
                if (msg.what == 1) {
                    ((MixedListFragment) this.target).checkLoadMore();
                }
                return;
            default:
                return;
        }
    }
}
