package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface (com.tordevio.larkplayer.feature.player.interfaces.IPlaybackRemoteCallback)
 * that a process hands to PlaybackContentProvider so the playback process can ask it to start.
 */
public interface IPlaybackRemoteCallback extends IInterface {
    String DESCRIPTOR = "com.tordevio.larkplayer.feature.player.interfaces.IPlaybackRemoteCallback";

    void startProcess() throws RemoteException;
}
