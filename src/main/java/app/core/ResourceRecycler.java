package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Releases handles. A release that starts while another is running, or that is forced, is posted
 * to the main thread, so a handle is never released from inside another release.
 */
public final class ResourceRecycler {
    public boolean isRecycling;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        ((ProviderHandle) message.obj).release();
        return true;
    });

    public final synchronized void recycle(ProviderHandle handle, boolean forceNextFrame) {
        if (this.isRecycling || forceNextFrame) {
            this.handler.obtainMessage(1, handle).sendToTarget();
        } else {
            this.isRecycling = true;
            handle.release();
            this.isRecycling = false;
        }
    }
}
