/*
 * Glide load listener whose behaviour depends on kind. Kind 0 tracks audio cover loads for a
 * MediaWrapper: a failure reports the error and records the media's playable location in
 * CoverLoader.recentIds, a success removes it, and both outcomes are forwarded to an optional
 * delegate listener. Kind 1 sets a filter type on an LPImageView on success and, on failure,
 * applies a lazily loaded theme map from an AudioCarouselController. Other kinds reset an optional
 * image view on success and run a callback on failure. The meaning of subject and delegate changes
 * with kind, so each construction must pass the types that kind casts to.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.functions.Function0;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

import java.util.ArrayList;
import java.util.Map;

public final class ThumbnailListener implements GlideLoadListener
{
    public final int kind;
    public final Object subject;
    public final Object delegate;

    public ThumbnailListener(final int kind, final Object subject, final Object delegate) {
        this.kind = kind;
        this.subject = subject;
        this.delegate = delegate;
    }

    public final boolean handleResource(final Bitmap bitmap, final Object o, final Target imageTarget, final DataSource dataSource2, final boolean b) {
        switch (this.kind) {
            default: {
                final LPImageView lpImageView = (LPImageView)this.delegate;
                if (lpImageView != null) {
                    lpImageView.setFilterType(30);
                    lpImageView.setVectorFillColor(0);
                    lpImageView.clearColorFilter();
                }
                break;
            }
            case 1: {
                ((LPImageView)this.subject).setFilterType(30);
                break;
            }
            case 0: {
                final MediaWrapper mediaWrapper = (MediaWrapper)this.subject;
                CoverLoader.recentIds.remove(mediaWrapper.getPlayableUriString());
                final GlideLoadListener listener = (GlideLoadListener)this.delegate;
                // Kind 0 returns the delegate's answer, or false when there is no delegate, so
                // Glide still applies the resource unless the delegate handled it.
                return listener != null && listener.onResourceReady(bitmap, o, imageTarget, dataSource2, b);
            }
        }
        // Every kind except 0 returns false, so Glide sets the bitmap on the target itself.
        return false;
    }

    @Override
    public final boolean onLoadFailed(final GlideException ex, final Object o, final Target imageTarget, final boolean b) {
        switch (this.kind) {
            default: {
                final Function0 callback = (Function0)this.subject;
                callback.invoke();
                break;
            }
            case 1: {
                final Map themeSrc = (Map)((AudioCarouselController)this.delegate).lazyAnimConfig.getValue();
                ((LPImageView)this.subject).setThemeSrc(themeSrc);
                break;
            }
            case 0: {
                final MediaWrapper mediaWrapper = (MediaWrapper)this.subject;
                CoverLoader.reportGlideError("load audio cover fail: " + MediaPlaybackReporter.describeMedia(mediaWrapper), ex);
                final ArrayList recentIds = CoverLoader.recentIds;
                // recentIds holds each failed location at most once.
                if (!recentIds.contains(mediaWrapper.getPlayableUriString())) {
                    recentIds.add(mediaWrapper.getPlayableUriString());
                }
                final GlideLoadListener listener = (GlideLoadListener)this.delegate;
                return listener != null && listener.onLoadFailed(ex, o, imageTarget, b);
            }
        }
        // Every kind except 0 returns true, which tells Glide the failure was handled, so the
        // target's own failure handling is not called.
        return true;
    }

    @Override
    public final boolean onResourceReady(final Object o, final Object o2, final Target imageTarget, final DataSource dataSource2, final boolean b) {
        // Every kind goes through handleResource, which assumes the resource is a Bitmap.
        switch (this.kind) {
            default: {
                return this.handleResource((Bitmap)o, o2, imageTarget, dataSource2, b);
            }
            case 1: {
                return this.handleResource((Bitmap)o, o2, imageTarget, dataSource2, b);
            }
            case 0: {
                return this.handleResource((Bitmap)o, o2, imageTarget, dataSource2, b);
            }
        }
    }
}
