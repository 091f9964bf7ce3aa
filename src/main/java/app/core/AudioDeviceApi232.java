/*
 * Forwards a preferred output device to an ExoPlayer audio sink, casting the untyped argument to
 * AudioDeviceInfo first.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioSink;
import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceApi232 {

    @DoNotInline
    public static void setPreferredDevice(AudioSink audiosink, @Nullable Object obj) {
        audiosink.setPreferredDevice((AudioDeviceInfo) obj);
    }
}
