package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * A measurement task that runs on the main looper; reset() drops a run that is still pending.
 */
public abstract class ConfigProvider4 implements Runnable {
    private static volatile Handler handler;
    public final Object owner;

    public ConfigProvider4(Object owner) {
        this.owner = owner;
    }

    private static Handler getHandler() {
        if (handler == null) {
            synchronized (ConfigProvider4.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    public void execute() {
    }

    @Override
    public void run() {
        execute();
    }

    public final void reset() {
        getHandler().removeCallbacks(this);
    }
}
