/*
 * Keeps a PlaybackServiceConnector's binder and bindStatus in step with the platform service
 * binding. On connect, the IBinder is wrapped as either a local interface or a proxy. One binder
 * is then chosen and stored, the connector's callback runs, a death listener is linked, and
 * bindStatus becomes 3. On disconnect, the binder is cleared and bindStatus becomes 1. The
 * connector is shared state that these callbacks change.
 */
package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

public final class PlaybackServiceConnection implements ServiceConnection {
    public final PlaybackServiceConnector connector;
    /** The playback service when it is bound in this process; null otherwise. */
    public com.tordevio.larkplayer.feature.player.AbstractPlaybackService service;

    public PlaybackServiceConnection(PlaybackServiceConnector playbackServiceConnector) {
        this.connector = playbackServiceConnector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        PlaybackServiceConnector playbackServiceConnector = this.connector;
        playbackServiceConnector.updateContextInfo();
        // A connectStartTime of 0 shows that the pending connect attempt has finished.
        playbackServiceConnector.connectStartTime = 0L;
        int i = PlaybackServiceStub.firstTransactionCode;
        MediaRecord _getBridgeBinder = null;
        if (service != null) {
            // A binder from the same process returns its local interface, which is used directly.
            // Otherwise a proxy wraps the binder. A null IBinder leaves the result null.
            IInterface iInterfaceQueryLocalInterface = service.queryLocalInterface("com.tordevio.larkplayer.feature.player.interfaces.IPlaybackServiceBinder");
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof MediaRecord)) {
                _getBridgeBinder = new PlaybackServiceProxy(service);
            } else {
                _getBridgeBinder = (MediaRecord) iInterfaceQueryLocalInterface;
            }
        }
        // The new binder is kept on rebind, for a bridge, or outside the main process; otherwise
        // the binder from peekBinder is used, and the new one when peekBinder has none.
        if (playbackServiceConnector.rebindOnConnect || (_getBridgeBinder instanceof PlaybackServiceBridge) || !Checks.isMainProcess(LarkPlayerApplication.appContext)) {
            playbackServiceConnector.binder = _getBridgeBinder;
        } else {
            MediaRecord peeked = PlaybackServiceConnector.peekBinder(playbackServiceConnector);
            playbackServiceConnector.binder = peeked != null ? peeked : _getBridgeBinder;
        }
        OnServiceConnectedListener connectListener = playbackServiceConnector.callback;
        if (connectListener != null) {
            // The callback runs while bindStatus still holds its value from before this
            // connection.
            connectListener.onConnected();
        }
        try {
            // linkToDeath throws RemoteException if the remote process has already died. The
            // exception is only printed, and bindStatus is still set to 3.
            service.linkToDeath(playbackServiceConnector.reconnectListener, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        playbackServiceConnector.bindStatus = 3;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        PlaybackServiceConnector playbackServiceConnector = this.connector;
        playbackServiceConnector.updateContextInfo();
        playbackServiceConnector.binder = null;
        // Status 1 together with a null binder marks a binding that was lost but not cancelled by
        // this class.
        playbackServiceConnector.bindStatus = 1;
    }
}
