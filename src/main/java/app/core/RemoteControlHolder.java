/*
 * Lazily creates one shared holder for a RemoteControlClientReceiver and a registered flag,
 * starting unregistered.
 */
package app.core;

import com.tordevio.larkplayer.receiver.RemoteControlClientReceiver;

public final class RemoteControlHolder {
    public static RemoteControlHolder instance;
    public RemoteControlClientReceiver receiver;
    public boolean registered;

    public static RemoteControlHolder getInstance() {
        // Creation happens under the class lock, so concurrent first calls build at most one
        // instance.
        synchronized (RemoteControlHolder.class) {
            if (instance == null) {
                RemoteControlHolder holder = new RemoteControlHolder();
                holder.registered = false;
                instance = holder;
            }
        }
        return instance;
    }
}
