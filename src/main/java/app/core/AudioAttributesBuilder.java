package app.core;

import androidx.media.AudioAttributesImpl;

/** Builds the audio attributes of a media session from the platform builder it wraps. */
public interface AudioAttributesBuilder {
    AudioAttributesImpl toAudioAttributesImpl();

    AudioAttributesBuilder setLegacyStreamType2(int streamType);
}
