package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

/** Picks the formats that the player lists as audio tracks: audio formats that have an id. */
public final class PlayPrefs {

    public final boolean canPlayFormat(Format format) {
        return format.id != null && MimeTypes.isAudio(format.sampleMimeType);
    }
}
