package app.core;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A transformation of decoded resources; IDENTITY hands each one back unchanged.
 */
public final class ImageTransform implements ResourceTransform {
    public static final ImageTransform IDENTITY = new ImageTransform();

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
