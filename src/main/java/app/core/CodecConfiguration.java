package app.core;

import android.media.MediaFormat;

/** What a media codec is configured with; log-session ids are added to its format. */
public final class CodecConfiguration {
    public final MediaFormat mediaFormat;

    public CodecConfiguration(MediaFormat mediaFormat) {
        this.mediaFormat = mediaFormat;
    }
}
