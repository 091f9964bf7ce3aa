/*
 * Single-argument function whose behaviour depends on kind: kinds 0 and 1 map a MediaWrapper to a
 * display string, and kind 2 and other values map a MediaFolderItem to a sort key. invoke routes
 * by kind, and select does the folder-item work. Kind 0 yields the album, falling back to a
 * localized unknown-album string when none is set. Kind 1 yields the first artist, kind 2 the
 * file's last-modified time, and other kinds the file name.
 */
package app.core;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.internal.Lambda;

public final class MediaMetadataMapper extends Lambda implements Function1 {
    public static final MediaMetadataMapper ALBUM_MAPPER = new MediaMetadataMapper(0);
    public static final MediaMetadataMapper LAST_MODIFIED_SELECTOR = new MediaMetadataMapper(2);
    public static final MediaMetadataMapper NAME_SELECTOR = new MediaMetadataMapper(3);
    public final int kind;

    public MediaMetadataMapper(final int kind) {
        super(1);
        this.kind = kind;
    }

    /**
     * For kind 2 this boxes lastModified into a Long; for every other kind it returns the file
     * name, so results compare by time or alphabetically. A null item throws through Intrinsics.
     */
    public final Comparable select(final MediaFolderItem mediaFolderItem) {
        switch (kind) {
            case 2: {
                if (mediaFolderItem == null) {
                    Intrinsics.throwParameterIsNullNPE("");
                    throw null;
                }
                return mediaFolderItem.file.lastModified();
            }
            default: {
                if (mediaFolderItem == null) {
                    Intrinsics.throwParameterIsNullNPE("");
                    throw null;
                }
                return mediaFolderItem.file.getName();
            }
        }
    }

    @Override
    public final Object invoke(final Object o) {
        // kind 2 and default share select. Kinds 0 and 1 cast the input to MediaWrapper, so an
        // argument of the wrong type throws ClassCastException.
        switch (kind) {
            default: {
                return select((MediaFolderItem) o);
            }
            case 2: {
                return select((MediaFolderItem) o);
            }
            case 1: {
                final MediaWrapper mediaWrapper = (MediaWrapper) o;
                // The inner switch repeats the kind test, so this branch, reached only with kind
                // 1, always takes the first-artist default.
                switch (kind) {
                    default: {
                        final String b = com.tordevio.larkplayer.media.MediaWrapperUtils.getFirstArtist(LarkPlayerApplication.instance, mediaWrapper);
                        Intrinsics.checkNotNullExpressionValue(b, "getFirstArtist(...)");
                        return b;
                    }
                    case 0: {
                        final LarkPlayerApplication instance = LarkPlayerApplication.instance;
                        String playlistId;
                        // A null album display falls back to the unknown_album resource, so the
                        // non-null check after it passes.
                        if ((playlistId = mediaWrapper.getAlbumDisplay()) == null) {
                            playlistId = instance.getString(R.string.unknown_album);
                        }
                        Intrinsics.checkNotNullExpressionValue(playlistId, "getMediaAlbum(...)");
                        return playlistId;
                    }
                }
            }
            case 0: {
                final MediaWrapper mediaWrapper2 = (MediaWrapper) o;
                // Reached only with kind 0, so only the album case runs.
                switch (kind) {
                    default: {
                        final String b2 = com.tordevio.larkplayer.media.MediaWrapperUtils.getFirstArtist(LarkPlayerApplication.instance, mediaWrapper2);
                        Intrinsics.checkNotNullExpressionValue(b2, "getFirstArtist(...)");
                        return b2;
                    }
                    case 0: {
                        final LarkPlayerApplication instance2 = LarkPlayerApplication.instance;
                        String playlistId2;
                        if ((playlistId2 = mediaWrapper2.getAlbumDisplay()) == null) {
                            playlistId2 = instance2.getString(R.string.unknown_album);
                        }
                        Intrinsics.checkNotNullExpressionValue(playlistId2, "getMediaAlbum(...)");
                        return playlistId2;
                    }
                }
            }
        }
    }
}
