package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app-local broadcast queue: the registered receivers (also the lock for the queue), the
 * broadcasts waiting for delivery as (intent, receiver records) pairs, and the application context
 * that they are delivered with.
 */
public final class ReceiverQueue {
    public final Context appContext;
    public final HashMap receivers = new HashMap();
    public final ArrayList pendingBroadcasts = new ArrayList();

    public ReceiverQueue(Context context) {
        this.appContext = context.getApplicationContext();
    }
}
