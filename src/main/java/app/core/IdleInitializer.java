/*
 * Idle handler that, when the message queue first goes idle, passes a BackgroundTask4 for the
 * stored context to MainThreadExecutor.
 */
package app.core;

import android.content.Context;
import android.os.MessageQueue;


public final class IdleInitializer implements MessageQueue.IdleHandler {
    public final Context context;

    public IdleInitializer(Context context) {
        this.context = context;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        Context context = this.context;
        if (context != null) {
            MainThreadExecutor.execute(new BackgroundTask4(context, 5));
            // Returning false removes this handler from the queue, so the task is posted once.
            return false;
        }
        // A null context throws NullPointerException instead of posting anything.
        Intrinsics.throwParameterIsNullNPE("$context");
        throw null;
    }
}
