/*
 * Wraps a BitmapResource drawable held by DrawableHolder and works through its state's frame
 * loader: it reports the frame count, readies the current frame bitmap for drawing, and on
 * stopAnimation stops the resource, marks it recycled, then clears the loader.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class AnimatedDrawableTarget extends DrawableHolder {
   public AnimatedDrawableTarget(BitmapResource bitmapResource) {
      super(bitmapResource);
   }

   @Override
   public final Class getDrawableClass() {
      return BitmapResource.class;
   }

   @Override
   public final int getFrameCount() {
      // The cast assumes the held drawable is a BitmapResource, the class getDrawableClass
      // reports.
      return ((BitmapResource)this.drawable).state.frameLoader.getFrameCount();
   }

   @Override
   public final void prepareDraw() {
      Bitmap bitmap = ((BitmapResource)this.drawable).state.frameLoader.getFrame();
      bitmap.prepareToDraw();
   }

   @Override
   public final void stopAnimation() {
      Drawable drawable = this.drawable;
      ((BitmapResource)drawable).stop();
      BitmapResource resource = (BitmapResource)drawable;
      resource.recycled = true;
      GifState state = resource.state;
      GifFrameLoader gifFrameLoader = state.frameLoader;
      gifFrameLoader.clear();
   }
}
