package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs its callback on the given looper, once after a delay or then every intervalMs until
 * reset. Message 1 is a tick; message 2 is a one-off run.
 */
public final class SeekTask2 implements Handler.Callback {
    public final Object token;
    public final long intervalMs;
    public final Runnable callback;
    public final Handler handler;

    public SeekTask2(Object token, long intervalMs, Runnable callback, Looper looper) {
        this.token = token;
        this.intervalMs = intervalMs;
        this.callback = callback;
        this.handler = new Handler(looper, this);
    }

    /** Starts the ticks after delayMs; with repeat false the callback runs only once. */
    public final void seekTo(long delayMs, boolean repeat) {
        reset();
        this.handler.sendMessageDelayed(this.handler.obtainMessage(repeat ? 1 : 2), delayMs);
    }

    public final void reset() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.callback.run();
                this.handler.sendEmptyMessageDelayed(1, this.intervalMs);
                return true;
            case 2:
                this.callback.run();
                return true;
            default:
                return false;
        }
    }
}
