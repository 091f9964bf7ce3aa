/*
 * Binds to the playback service and caches its binder. If no binder has arrived 5 seconds after
 * binding started, the binder of the already running service instance is adopted. getBinder hands
 * out the cached binder when there is one. Otherwise it returns a placeholder, logs, and may start
 * a fresh bind. bindStatus is 2 while a bind is pending and 1 after the fallback. The context's
 * hash and class name are recorded once for logging.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;

public final class PlaybackServiceConnector extends AppUtils4 {
    public MediaRecord binder;
    public Context context;
    public OnServiceConnectedListener callback;
    public long connectStartTime;
    /**
     * Returned by getBinder when no binder exists, so callers always receive a MediaRecord.
     */
    public final EmptyPlaybackService lock = new EmptyPlaybackService();
    public boolean rebindOnConnect = false;
    /**
     * 2 after bindService starts and 1 after the timeout fallback; logReconnect starts no new bind
     * while it is 2.
     */
    public int bindStatus = 1;
    public final PlaybackServiceConnection serviceConnection = new PlaybackServiceConnection(this);
    public final BinderDeathRecipient reconnectListener = new BinderDeathRecipient(this);
    public int contextHash = 0;
    public String contextName = "";

    /**
     * Without a binder this logs, may rebind through logReconnect, and returns lock.
     */
    public final MediaRecord getBinder(String message) {
        refreshBinder();
        if (binder != null) {
            updateContextInfo();
            return binder;
        }
        touchContextInfo();
        logReconnect("PlaybackServiceConnector.getBinder");
        AppUtils2.logDebugEvent("get_binder", "empty_connect", message);
        return lock;
    }

    // Falls back to the running service's binder when binding has not answered within 5 seconds.
    public final MediaRecord refreshBinder() {
        // Example: a start at 1000 and a current time of 6500 give 5500 > 5000, so the service's
        // binder (possibly null) is taken and the zeroed start time stops further waiting.
        if (binder == null && connectStartTime != 0L) {
            long delta = SystemClock.uptimeMillis() - connectStartTime;
            if (delta > 5000L) {
                PlaybackService instance = PlaybackService.instance;
                MediaRecord previousBinder = instance != null ? instance.serviceBinder : null;
                binder = previousBinder;
                bindStatus = 1;
                connectStartTime = 0L;
            }
        }
        return binder;
    }

    public final boolean isConnected() {
        // Requires both a binder and a stored context.
        return refreshBinder() != null && context != null;
    }

    public final void touchContextInfo() {
        updateContextInfo();
    }

    public final void connect(Context ctx, OnServiceConnectedListener listener, boolean rebind) {
        // When already connected, the listener runs at once and the stored context and listener
        // stay unchanged; otherwise they are stored for when the bind completes.
        if (!isConnected()) {
            bindService(ctx);
            context = ctx;
            rebindOnConnect = rebind;
            callback = listener;
        } else {
            listener.onConnected();
        }
        updateContextInfo();
    }

    public final void bindService(Context ctx) {
        if (ctx == null) return;
        try {
            updateContextInfo();
            // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not
            // running.
            ctx.bindService(new Intent(ctx, SingleProcessModePlaybackService.class), serviceConnection, 1);
            // The timeout clock starts only after bindService returns without throwing.
            connectStartTime = SystemClock.uptimeMillis();
            bindStatus = 2;
            updateContextInfo();
        } catch (Exception e) {
            SystemUtils.reportCatchError("bind service error", e);
        }
    }

    public final void updateContextInfo() {
        // Records the hash and class name once, while either is unset, and only after a context
        // has been stored.
        if (contextHash == 0 || TextUtils.isEmpty(contextName)) {
            Context ctx = context;
            if (ctx != null) {
                contextHash = ctx.hashCode();
                contextName = context.getClass().getSimpleName();
            }
        }
    }

    public static MediaRecord peekBinder(PlaybackServiceConnector connector) {
        return connector.refreshBinder();
    }

    public final void logReconnect(String message) {
        boolean connected = isConnected();
        AppUtils2.logDebugEvent("reconnect", "context:" + (context != null) + " --- isConnected:" + connected + " --- bindStatus:" + bindStatus, null);
        // Rebinds only when not connected, no bind is pending, and a context is known.
        if (!connected && bindStatus != 2) {
            Context ctx = context;
            if (ctx != null) {
                bindService(ctx);
            }
        }
    }
}
