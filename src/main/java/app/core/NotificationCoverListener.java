/*
 * Glide listener for a notification cover that reports a failed load together with a description
 * of the media, and in every case leaves Glide's normal handling in place.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.tordevio.larkplayer.media.MediaWrapper;

public final class NotificationCoverListener implements GlideLoadListener {
    public final MediaWrapper wrapper;

    public NotificationCoverListener(MediaWrapper mediaWrapper) {
        this.wrapper = mediaWrapper;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirstResource) {
        // The message is a fixed prefix followed by the media description, and it is reported
        // together with the Glide exception.
        StringBuilder sb = new StringBuilder("load notification cover fail: ");
        sb.append(MediaPlaybackReporter.describeMedia(this.wrapper));
        CoverLoader.reportGlideError(sb.toString(), error);
        // Returning false lets Glide continue with its own failure handling for the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the loaded resource to the target as usual.
        return false;
    }
}
