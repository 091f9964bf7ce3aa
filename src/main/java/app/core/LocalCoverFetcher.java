package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.cover.PrivacyVideoCover;

/**
 * Cover source for media kept in a storage-access folder (the privacy folder), which has no cover
 * URL and whose frames are read through its content uri.
 */
public final class LocalCoverFetcher {
    public static final LocalCoverFetcher INSTANCE = new LocalCoverFetcher();

    private LocalCoverFetcher() {
    }

    public final boolean canHandle(MediaWrapper mediaWrapper) {
        Uri contentUri = mediaWrapper.getContentUri();
        return contentUri != null && "com.android.externalstorage.documents".equals(contentUri.getAuthority());
    }

    public final Object fetch(MediaWrapper mediaWrapper) {
        Uri uri = mediaWrapper.getUri();
        return new PrivacyVideoCover(mediaWrapper.getLength(), mediaWrapper.getContentUri(), uri != null ? uri.getPath() : null);
    }
}
