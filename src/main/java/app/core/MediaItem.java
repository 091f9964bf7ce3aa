package app.core;

import android.net.Uri;

import androidx.media3.common.C;

import com.google.common.collect.ImmutableList;

import java.util.Collections;

/** One item for the player: an id, where to load it from, and its clipping, timing and metadata. */
public final class MediaItem {
    public final String mediaId;
    public final ConfigBootstrap clippingConfiguration;
    public final LocalConfiguration localConfiguration;
    public final PlaybackTimingConfig liveConfiguration;
    public final MediaMetadata mediaMetadata;
    public final UriMetadata requestMetadata;

    public MediaItem(String mediaId, ConfigBootstrap clippingConfiguration, LocalConfiguration localConfiguration,
            PlaybackTimingConfig liveConfiguration, MediaMetadata mediaMetadata, UriMetadata requestMetadata) {
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }

    /** An item with the empty id that loads the uri, its type taken from the content. */
    public static MediaItem fromUri(Uri uri) {
        LocalConfiguration localConfig = new LocalConfiguration(uri, null, null, Collections.emptyList(), null,
                ImmutableList.of(), null, C.TIME_UNSET);
        return new MediaItem("", new TimestampHolder().snapshot(), localConfig, new MetadataBuilder().build(),
                MediaMetadata.EMPTY, UriMetadata.EMPTY);
    }
}
