/*
 * Relays routing changes of an AudioTrack to a callback. The constructor registers a
 * RoutingListener with the track, dispatchRouting hands a routing to handleRouting, and
 * removeListener unregisters the listener and nulls the field, which also stops handleRouting from
 * forwarding anything.
 */
package app.core;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public final class AudioRoutingMonitor {
    public final AudioRoutingCallback callback;
    public RoutingListener routingListener;
    public final AudioTrack track;

    public AudioRoutingMonitor(AudioTrack audioTrack, AudioRoutingCallback audioRoutingCallback) {
        track = audioTrack;
        callback = audioRoutingCallback;
        routingListener = new RoutingListener(this);
        // Routing events are posted through a Handler bound to the looper of the thread that
        // builds this monitor.
        track.addOnRoutingChangedListener(routingListener, new Handler(Looper.myLooper()));
    }

    @DoNotInline
    public void removeListener() {
        RoutingListener routingListener2 = routingListener;
        // A second removeListener call throws, because the first one has already set the field to
        // null.
        if (routingListener2 == null) {
            throw new NullPointerException();
        }
        track.removeOnRoutingChangedListener(routingListener2);
        routingListener = null;
    }

    @DoNotInline
    private void handleRouting(AudioRouting audioRouting) {
        if (routingListener != null && audioRouting.getRoutedDevice() != null) {
            callback.onRoutingChanged(audioRouting.getRoutedDevice());
        }
    }

    public static void dispatchRouting(AudioRoutingMonitor audioTrackInfo, AudioRouting audioRouting) {
        audioTrackInfo.handleRouting(audioRouting);
    }
}
