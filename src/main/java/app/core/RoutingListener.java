/*
 * Forwards each audio routing change from the platform callback, with its AudioRouting, to
 * AudioRoutingMonitor.dispatchRouting for the host given at construction.
 */
package app.core;

import android.media.AudioRouting;

public final class RoutingListener implements AudioRouting.OnRoutingChangedListener
{
    public final AudioRoutingMonitor host;

    public RoutingListener(final AudioRoutingMonitor host) {
        this.host = host;
    }

    @Override
    public final void onRoutingChanged(final AudioRouting audioRouting) {
        AudioRoutingMonitor.dispatchRouting(this.host, audioRouting);
    }
}
