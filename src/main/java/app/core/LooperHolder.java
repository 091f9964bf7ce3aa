package app.core;

import android.os.Handler;
import android.os.Looper;

/** A looper thread and a handler on it; running is cleared once the looper quits. */
public final class LooperHolder {
    public final Thread thread;
    public final Handler handler;
    public volatile boolean running;

    public LooperHolder(Looper looper) {
        this.thread = looper.getThread();
        this.handler = new Handler(looper);
        this.running = true;
    }
}
