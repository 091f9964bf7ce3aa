package app.core;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.SpatializerWrapper;

/**
 * The state of a track selector that its audio checks read under its lock: the parameters, whether
 * the channel limit is skipped (on a TV), the device's spatializer and the audio attributes.
 */
public class TrackSelectorAudioState {
    public final Object lock = new Object();
    public DefaultTrackSelector.Parameters parameters;
    public final boolean skipChannelLimit;
    public SpatializerWrapper spatializer;
    public AudioAttributes audioAttributes = AudioAttributes.DEFAULT;

    public TrackSelectorAudioState(Context context, DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
        this.skipChannelLimit = context != null && Util.isTv(context);
        if (context != null && Util.SDK_INT >= 32) {
            this.spatializer = new SpatializerWrapper(context);
        }
    }

    /** Dolby formats, which a device may decode for more channels than it outputs. */
    public static boolean isSpecialEncoding(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType == null) {
            return false;
        }
        switch (mimeType) {
            case MimeTypes.AUDIO_AC3:
            case MimeTypes.AUDIO_E_AC3:
            case MimeTypes.AUDIO_E_AC3_JOC:
            case MimeTypes.AUDIO_AC4:
                return true;
            default:
                return false;
        }
    }
}
