package com.tordevio.larkplayer.feature.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.PlayServicesUtil;
import app.PlayServicesVersion;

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
     * @see PlayServicesUtil
     */
    public static int getPlayServicesAvailability(Context application) {
        // Any Throwable from the check, Errors included, is swallowed, so callers get -1 instead
        // of an exception and must handle that value.
        try {
            return PlayServicesUtil.INSTANCE.isPlayServicesAvailable(application, PlayServicesVersion.MIN_VERSION);
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }
}
