/*
 * Answers whether the device can spatialize a given audio format, using the platform Spatializer
 * from the audio service. Support is decided once, in the constructor. Availability and enabled
 * state are asked of the spatializer on every call.
 */
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import java.util.Objects;

/**
 * The device's spatializer (API 32+) as a track selector asks it, as the library's
 * DefaultTrackSelector.SpatializerWrapperV32 (a private class) does.
 */
public final class SpatializerWrapper {
    private final Spatializer spatializer;
    private final boolean spatializationSupported;

    public SpatializerWrapper(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // If no audio service is returned, spatializer stays null and isSpatializationSupported
        // reports false.
        this.spatializer = audioManager == null ? null : audioManager.getSpatializer();
        // Support means a spatializer exists and its immersive audio level is anything other than
        // none.
        this.spatializationSupported = this.spatializer != null
                && this.spatializer.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }

    public boolean isSpatializationSupported() {
        return this.spatializationSupported;
    }

    public boolean isAvailable() {
        return this.spatializer.isAvailable();
    }

    public boolean isEnabled() {
        return this.spatializer.isEnabled();
    }

    /**
     * Builds a 16-bit PCM AudioFormat whose channel mask matches the format's linear channel
     * count, then asks the spatializer about that format with these attributes. Example: E-AC3 JOC
     * with 16 channels gets a 12-channel mask, while a 6-channel AAC track keeps 6.
     */
    public boolean canBeSpatialized(AudioAttributes audioAttributes, Format format) {
        // E-AC3 JOC with 16 channels carries 12 linear channels, the rest are objects.
        int linearChannelCount = Objects.equals(format.sampleMimeType, MimeTypes.AUDIO_E_AC3_JOC) && format.channelCount == 16
                ? 12 : format.channelCount;
        AudioFormat.Builder builder = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(Util.getAudioTrackChannelConfig(linearChannelCount));
        // An unknown sample rate is left unset on the builder instead of passing NO_VALUE as a
        // rate.
        if (format.sampleRate != Format.NO_VALUE) {
            builder.setSampleRate(format.sampleRate);
        }
        return this.spatializer.canBeSpatialized(audioAttributes.getAudioAttributesV21().audioAttributes, builder.build());
    }
}
