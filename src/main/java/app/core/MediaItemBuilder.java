package app.core;

import androidx.media3.common.MediaItem;

/** What a player's playlist entry is built from: its uid, media item and whether it is live and a placeholder. */
public final class MediaItemBuilder {
    public final Object uid;
    public MediaItem mediaItem;
    public boolean livePlayback;
    public boolean seekable;

    public MediaItemBuilder(Object uid) {
        this.uid = uid;
    }
}
