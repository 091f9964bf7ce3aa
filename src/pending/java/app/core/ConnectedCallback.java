package app.core;

import app.core.ap1;

public final class ConnectedCallback implements ConnectionListener {
    @Override
    public final void onConnected() {
        // The pending block runs at most once. The shared slot is cleared afterwards, so a later
        // connection does nothing unless a new block is set.
        ap1 block = PlaylistFiles.sharedInstance;
        if (block != null) block.invoke();
        PlaylistFiles.sharedInstance = null;
    }
}
