/*
 * Sets an AudioSink's preferred output device from an untyped argument, casting it to
 * AudioDeviceInfo inside this method.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioSink;
import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceApi23
{
    @DoNotInline
    public static void setPreferredDevice(AudioSink audioSink, @Nullable Object object) {
        audioSink.setPreferredDevice((AudioDeviceInfo)object);
    }
}
