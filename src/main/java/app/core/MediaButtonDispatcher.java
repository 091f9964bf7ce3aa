/*
 * Relays a media-button key event from a broadcast to a media session. Once the browser connects,
 * it builds a controller from the session token and dispatches the intent's KEY_EVENT extra. It
 * then disconnects and finishes the broadcast's pending result. Failure and suspension also
 * disconnect and finish, so every callback releases the pending broadcast.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

public final class MediaButtonDispatcher
        extends MediaBrowserCompat.ConnectionCallback {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    /**
     * Not set by the constructor, so it must be assigned before any callback runs, since each
     * callback dereferences it.
     */
    public MediaBrowserCompat browser;

    @Override
    public final void onConnected() {
        MediaSessionCompat.Token token;
        token = browser.getSessionToken();
        MediaControllerCompat controllerCompat = new MediaControllerCompat(context, token);
        controllerCompat.dispatchMediaButtonEvent((KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT"));
        browser.disconnect();
        pendingResult.finish();
    }

    @Override
    public final void onConnectionFailed() {
        browser.disconnect();
        pendingResult.finish();
    }

    @Override
    public final void onConnectionSuspended() {
        browser.disconnect();
        pendingResult.finish();
    }

    public MediaButtonDispatcher(Context context1, Intent intent1, BroadcastReceiver.PendingResult pendingresult) {
        context = context1;
        intent = intent1;
        pendingResult = pendingresult;
    }
}
