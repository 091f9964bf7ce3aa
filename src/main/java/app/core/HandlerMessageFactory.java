/*
 * Wraps an android.os.Handler and hands out MessageHolder objects taken from a static pool that
 * every instance shares. Each holder is filled with a Message from the handler.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessageFactory implements ExecutorOwner {
    /**
     * Shared by all instances and guarded by locking the list itself.
     */
    public static final ArrayList messagePool = new ArrayList<>(50);
    public final Handler handler;

    public HandlerMessageFactory(Handler handler) {
        this.handler = handler;
    }

    public static MessageHolder obtainPooled() {
        ArrayList arrayList = messagePool;
        synchronized (arrayList) {
            // When the pool is empty a new holder is allocated, so callers always get a holder.
            if (arrayList.isEmpty()) {
                return new MessageHolder();
            }
            // Takes from the end of the list so that removal shifts no elements.
            return (MessageHolder) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final MessageHolder obtainMessage(int what, Object obj) {
        MessageHolder obtainPooled = obtainPooled();
        obtainPooled.message = this.handler.obtainMessage(what, obj);
        return obtainPooled;
    }

    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    public final void removeMessages(int what) {
        boolean z;
        if (what != 0) {
            z = true;
        } else {
            z = false;
        }
        // Passes whether what is nonzero to checkArgumentFlag before any messages are removed.
        AppUtils4.checkArgumentFlag(z);
        this.handler.removeMessages(what);
    }

    public final boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}
