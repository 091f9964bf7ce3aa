package app.core;

import android.media.AudioDeviceInfo;

/** The audio device that output for some attributes is routed to. */
public final class AudioDeviceHandle {
    public final AudioDeviceInfo device;

    public AudioDeviceHandle(AudioDeviceInfo device) {
        this.device = device;
    }
}
