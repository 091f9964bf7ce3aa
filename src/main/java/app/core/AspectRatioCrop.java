/*
 * A Glide bitmap transformation that center-crops to a narrower window. The window width is the
 * bitmap width divided by widthRatio, and its height comes from the aspect ratio, capped at the
 * bitmap height. equals, hashCode and updateDiskCacheKey all derive from the same two ratios, so
 * transformations with equal ratios map to the same cache keys.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import java.security.MessageDigest;


public final class AspectRatioCrop extends BitmapTransformation {
   public final float widthRatio;
   public float aspectRatio;

   public AspectRatioCrop(float widthRatio, float aspectRatio) {
      this.widthRatio = widthRatio;
      this.aspectRatio = aspectRatio;
   }

   public final boolean equals(Object other) {
      boolean sameType = other instanceof AspectRatioCrop;
      boolean equal = false;
      if (sameType) {
         AspectRatioCrop crop = (AspectRatioCrop)other;
         if (this.widthRatio == crop.widthRatio && this.aspectRatio == crop.aspectRatio) {
            equal = true;
         }
      }

      return equal;
   }

   public final int hashCode() {
      float widthRatio = this.widthRatio;
      int hash = com.bumptech.glide.util.Util.hashCode(-1465947061, com.bumptech.glide.util.Util.hashCode(com.bumptech.glide.util.Util.hashCode(Float.floatToIntBits(widthRatio), 17), com.bumptech.glide.util.Util.hashCode(Float.floatToIntBits(this.aspectRatio), 17)));
      return hash;
   }

   public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
      float widthRatio = this.widthRatio;
      // When widthRatio is 1 or less, the input bitmap is returned unchanged and no new bitmap is
      // created.
      if (widthRatio <= 1.0F) {
         return bitmap;
      } else {
         int width = bitmap.getWidth();
         int height = bitmap.getHeight();
         float aspectRatio = this.aspectRatio;
         if (aspectRatio <= 0.0F) {
            // A non-positive ratio is taken from each bitmap's own dimensions.
            aspectRatio = (float)width / height;
         }

         // Example: a 1000x500 bitmap with widthRatio 2 and aspectRatio 0 uses ratio 2.0, which
         // gives a 500x250 window. With aspectRatio 0.5 the height would be 1000, so it is capped
         // to 500.
         int cropWidth = (int)(width / widthRatio);
         int cropHeight = (int)(cropWidth / aspectRatio);
         if (cropHeight > height) {
            cropHeight = height;
         }

         // The offsets center the window. For 1000x500 with a 500x250 window it starts at (250,
         // 125). The offsets stay non-negative because cropWidth cannot exceed width when
         // widthRatio is above 1, and cropHeight is capped at height.
         Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
         return cropped;
      }
   }

   public final void updateDiskCacheKey(MessageDigest digest) {
      // The key joins both ratios with underscores, for example "2.0_0.0_scale".
      GlideImageUtils.updateDigest(digest, this.widthRatio + "_" + this.aspectRatio + "_scale");
   }
}
