package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

/** A media item together with the source it is named by. */
public class NamedSource {
    public final MediaWrapper source;

    public NamedSource(MediaWrapper source) {
        this.source = source;
    }
}
