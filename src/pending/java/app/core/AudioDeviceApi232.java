package app.core;

import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class AudioDeviceApi232 {

    @DoNotInline
    public static void setPreferredDevice(gk audiosink, @Nullable Object obj) {
        audiosink.setPreferredDevice((AudioDeviceInfo) obj);
    }
}
