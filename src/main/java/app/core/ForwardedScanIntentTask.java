package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tordevio.larkplayer.receiver.MediaScannerReceiver;

/**
 * Hands a media broadcast forwarded from another process to the media scanner receiver. The
 * forwarded intent carries the original action and data as the "actionString" and "uriString"
 * extras (see IntentDispatcher); they are put back before the receiver sees it.
 */
public final class ForwardedScanIntentTask implements Runnable {
    public final Intent intent;
    public final Context context;

    public ForwardedScanIntentTask(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String action = extras.getString("actionString");
            if (action != null) {
                intent.setAction(action);
            }
            String uriString = extras.getString("uriString");
            if (uriString != null) {
                intent.setData(Uri.parse(uriString));
            }
        }
        new MediaScannerReceiver().onReceive(this.context, intent);
    }
}
