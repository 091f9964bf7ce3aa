package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.google.android.gms.tasks.Task;

/**
 * Reaches the in-app messaging service connection (its creation, sending, and a bind request's
 * intent and finish step), which the library keeps package-private.
 */
public final class WithinAppServiceConnectionAccess {
    private WithinAppServiceConnectionAccess() {
    }

    public static ServiceConnection create(Context context) {
        return new WithinAppServiceConnection(context, "com.google.firebase.MESSAGING_EVENT");
    }

    public static Task<Void> sendIntent(ServiceConnection connection, Intent intent) {
        return ((WithinAppServiceConnection) connection).sendIntent(intent);
    }

    public static Intent getIntent(Object bindRequest) {
        return ((WithinAppServiceConnection.BindRequest) bindRequest).intent;
    }

    public static void finish(Object bindRequest) {
        ((WithinAppServiceConnection.BindRequest) bindRequest).finish();
    }
}
