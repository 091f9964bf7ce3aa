package app.core;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * The state of a newly decoded GIF: a frame loader over its reader, starting at its first frame.
 * Frames are drawn at their decoded size, scaled into the drawable's bounds, untransformed.
 */
public final class GifFrameSource extends DrawableState {
    public GifFrameSource(Glide glide, GifFrameReader reader, int width, int height, ImageTransform transform, Bitmap firstFrame) {
        super(new GifFrameLoader(reader, firstFrame));
    }
}
