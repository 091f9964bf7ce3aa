package app.core;

import android.media.AudioDeviceInfo;

/** Told when an AudioTrack is routed to another output device. */
public interface AudioRoutingCallback {
    void onRoutingChanged(AudioDeviceInfo routedDevice);
}
