package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements ImageTransformation {
  public final ImageTransformation delegate;

  public BitmapTransformWrapper(ImageTransformation transformation) {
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
  public final ProviderHandle transform(Context context, ProviderHandle providerHandle, int i, int i2) {
    FrameDrawable drawable = (FrameDrawable) providerHandle.get();
    BitmapStore bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
    Bitmap firstFrame = drawable.state.frameLoader.getFirstFrame();
    BitmapTransformer bitmapTransformer = new BitmapTransformer(firstFrame, bitmapPool);
    ProviderHandle transform = this.delegate.transform(context, bitmapTransformer, i, i2);
    if (!bitmapTransformer.equals(transform)) {
      bitmapTransformer.recycle();
    }
    drawable.state.frameLoader.setFrameTransformation(this.delegate, (Bitmap) transform.get());
    return providerHandle;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    this.delegate.updateDiskCacheKey(messageDigest);
  }
}
