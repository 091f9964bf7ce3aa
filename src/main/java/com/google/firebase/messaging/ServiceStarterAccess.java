package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

/**
 * Reaches the messaging library's service starter, whose instance it keeps package-private.
 */
public final class ServiceStarterAccess {
    private ServiceStarterAccess() {
    }

    public static int startMessagingService(Context context, Intent intent) {
        return ServiceStarter.getInstance().startMessagingService(context, intent);
    }
}
