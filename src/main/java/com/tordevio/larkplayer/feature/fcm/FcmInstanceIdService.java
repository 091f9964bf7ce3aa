package com.tordevio.larkplayer.feature.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

public class FcmInstanceIdService extends FirebaseMessagingService {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onNewToken(String token) {

    }

    /**
     * Checks Play Services availability.
     *
     * @param application context used for the check
     * @return the availability result, or -1 if the check throws
     */
    public static int getPlayServicesAvailability(Context application) {
        // Any Throwable from the check, Errors included, is swallowed, so callers get -1 instead
        // of an exception and must handle that value.
        try {
            return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(application, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }
}
