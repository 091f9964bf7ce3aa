package com.google.android.gms.common;

import android.app.PendingIntent;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Reaches the error notification of GoogleApiAvailability and the cancelled-notification flag of
 * GooglePlayServicesUtilLight, which the library keeps package-private.
 */
public final class GoogleApiAvailabilityAccess {
    private GoogleApiAvailabilityAccess() {
    }

    public static AtomicBoolean getCanceledAvailabilityNotification() {
        return GooglePlayServicesUtilLight.sCanceledAvailabilityNotification;
    }

    public static void showErrorNotification(GoogleApiAvailability availability, Context context, int errorCode, PendingIntent resolution) {
        availability.zae(context, errorCode, null, resolution);
    }
}
