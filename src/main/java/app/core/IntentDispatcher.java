/*
 * Runnable that carries one intent to one of two handlers, chosen by type. Type 0 hands the intent
 * to the playback service looked up under the tag "sendServiceCommand". Any other type logs a
 * "forward_media_scanner_receiver" analytics event built from the intent's extras plus its action
 * and data string.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.tordevio.larkplayer.receiver.MediaScannerReceiverBridge;

public final class IntentDispatcher implements Runnable {
    public final int type;
    public final Intent intent;

    public IntentDispatcher(int i, Intent intent) {
        this.type = i;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Intent intent = this.intent;
        switch (i) {
            case 0:
                try {
                    PlaybackManager2.getService("sendServiceCommand").handleIntent(intent);
                    break;
                } catch (Exception e) {
                    // A failure while getting the service or while handling the intent is reported
                    // instead of thrown, so run returns normally.
                    PlaybackManager2.reportError(e);
                    break;
                }
            default:
                int i2 = MediaScannerReceiverBridge.DEFAULT_CODE;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // An intent without extras gets a new empty Bundle, so the event still carries
                    // actionString and uriString. Either value may be stored as null when the
                    // intent has no action or no data.
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    extras.putString("actionString", intent.getAction());
                    extras.putString("uriString", intent.getDataString());
                    AppUtils3.logEvent("forward_media_scanner_receiver", extras);
                    break;
                } catch (RemoteException e2) {
                    e2.printStackTrace();
                    break;
                }
        }
    }
}
