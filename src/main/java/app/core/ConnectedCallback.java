/*
 * On service connect, runs the pending shared block once and then clears it, so a later connection
 * does not run it again.
 */
package app.core;

import kotlin.jvm.functions.Function0;


public final class ConnectedCallback implements OnServiceConnectedListener {
    @Override
    public final void onConnected() {
        Function0 block = PlaylistFiles.sharedInstance;
        if (block != null) block.invoke();
        PlaylistFiles.sharedInstance = null;
    }
}
