package androidx.media3.common;

/** Builds the playlist entries of a SimpleBasePlayer, whose item data type the library keeps protected. */
public final class SimpleBasePlayerAccess {
    private SimpleBasePlayerAccess() {
    }

    /** A playlist entry for the media item: dynamic marks a live item, placeholder an item not yet prepared. */
    public static Object newMediaItemData(Object uid, MediaItem mediaItem, boolean dynamic, boolean placeholder) {
        return new SimpleBasePlayer.MediaItemData.Builder(uid)
                .setMediaItem(mediaItem)
                .setIsDynamic(dynamic)
                .setIsPlaceholder(placeholder)
                .build();
    }

    /** The default position of a playlist entry made by newMediaItemData, in microseconds. */
    public static long getDefaultPositionUs(Object mediaItemData) {
        return ((SimpleBasePlayer.MediaItemData) mediaItemData).defaultPositionUs;
    }
}
