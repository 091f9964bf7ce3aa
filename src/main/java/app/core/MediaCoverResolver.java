package app.core;

import android.text.TextUtils;

import com.tordevio.larkplayer.media.MediaWrapper;

/**
 * Picks a list cover from a media's own cover: its cover URL first, then its cover file path.
 */
public final class MediaCoverResolver {
    public static final MediaCoverResolver INSTANCE = new MediaCoverResolver();

    private MediaCoverResolver() {
    }

    public final boolean canResolve(MediaWrapper media) {
        return !TextUtils.isEmpty(media.coverUrl) || !TextUtils.isEmpty(media.coverPath);
    }

    public final Object resolve(MediaWrapper media) {
        if (!TextUtils.isEmpty(media.coverUrl)) {
            return media.coverUrl;
        }
        return TextUtils.isEmpty(media.coverPath) ? null : media.coverPath;
    }
}
