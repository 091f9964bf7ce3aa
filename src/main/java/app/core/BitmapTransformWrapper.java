/*
 * Applies a Glide bitmap transformation to an animated GIF. transform runs the wrapped
 * transformation on the GIF's first frame, then gives the GifDrawable both the transformation and
 * the transformed frame. equals, hashCode and updateDiskCacheKey all defer to the wrapped
 * transformation, so wrappers around equal transformations produce the same cache key.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements Transformation {
  public final Transformation delegate;

  public BitmapTransformWrapper(Transformation transformation) {
    // A null argument fails here with a NullPointerException, so delegate is never null
    // afterwards.
    if (transformation != null) {
      this.delegate = transformation;
      return;
    }
    throw new NullPointerException("Argument must not be null");
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof BitmapTransformWrapper) {
      return this.delegate.equals(((BitmapTransformWrapper) obj).delegate);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.delegate.hashCode();
  }

  @Override
  public final Resource transform(Context context, Resource providerHandle, int i, int i2) {
    GifDrawable drawable = (GifDrawable) providerHandle.get();
    BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
    Bitmap firstFrame = drawable.getFirstFrame();
    BitmapResource bitmapTransformer = new BitmapResource(firstFrame, bitmapPool);
    Resource transform = this.delegate.transform(context, bitmapTransformer, i, i2);
    // If the delegate returned its input unchanged, the first frame is still in use and must not
    // be recycled. Otherwise the temporary wrapper goes back to the bitmap pool.
    if (!bitmapTransformer.equals(transform)) {
      bitmapTransformer.recycle();
    }
    drawable.setFrameTransformation(this.delegate, (Bitmap) transform.get());
    // The original GIF resource is returned, because the change is stored inside the drawable
    // rather than in a new resource.
    return providerHandle;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    this.delegate.updateDiskCacheKey(messageDigest);
  }
}
