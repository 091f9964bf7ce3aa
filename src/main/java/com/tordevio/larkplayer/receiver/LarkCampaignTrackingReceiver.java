/*
 * Reads the "referrer" string extra from a broadcast and stores it through CampaignTracker, marked
 * with the GP_BROADCAST source. Any exception thrown while doing so is caught and printed,
 * including the NullPointerException from a null intent, so the receiver never fails.
 */
package com.tordevio.larkplayer.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.CampaignTracker;
import app.core.ReferrerSource;
import app.core.UtmInfo;

/**
 * Processes incoming referrer BROADCAST intent
 */
public class LarkCampaignTrackingReceiver extends BroadcastReceiver {
    /**
     * Processes incoming broadcast intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        try {
            // If the extra is missing, null is passed on to storeReferrer unchanged.
            String rawReferrer = intent.getStringExtra("referrer");
            UtmInfo utmData = CampaignTracker.unknownParams;
            CampaignTracker.getInstance(context).storeReferrer(rawReferrer, ReferrerSource.GP_BROADCAST);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
