/*
 * Coroutine body that grabs a scaled frame of a video as a Bitmap using MediaMetadataRetriever.
 * invoke builds a fresh copy bound to the same media and runs it at once; the body never suspends
 * and returns the bitmap or null.
 */
package app.core;

import android.media.MediaMetadataRetriever;
import android.graphics.Bitmap;
import android.net.Uri;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ThumbnailCoroutine extends SuspendLambda implements Function2 {
   public final MediaWrapper $wrapper;

   public ThumbnailCoroutine(MediaWrapper $wrapper, Continuation $completion) {
      super(2, $completion);
      this.$wrapper = $wrapper;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ThumbnailCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      return new ThumbnailCoroutine(this.$wrapper, $completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      MediaMetadataRetriever dummy = new MediaMetadataRetriever();
      Bitmap bitmap = null;
      MediaWrapper it = $wrapper;
      int width;
      int height;
      Unit unit;
      if (it != null) {
         try {
            Uri contentUri = it.getContentUri();
            // Documents from the external-storage provider are read by their content URI; all
            // others use the URI from getOrLoadUri.
            if (Intrinsics.areEqual("com.android.externalstorage.documents", contentUri.getAuthority())) {
               dummy.setDataSource(LarkPlayerApplication.instance, it.getContentUri());
            } else {
               dummy.setDataSource(LarkPlayerApplication.instance, it.getOrLoadUri());
            }
         } catch (Exception e) {
            SystemUtils.reportCatchError("Dummy.setDataSource", e);
         }
         width = it.getWidth();
         height = it.getHeight();
         unit = Unit.INSTANCE;
      } else {
         width = 0;
         unit = null;
         height = 0;
      }

      // A null wrapper yields null; the retriever is released on every path.
      if (unit == null) {
         releaseQuietly(dummy);
         return null;
      }
      try {
         // A frame at time 0 is fetched only when both dimensions are positive; for example, a
         // wrapper of width 0 and height 720 returns null without reading any frame.
         return width > 0 && height > 0 ? VideoFrameUtils.getScaledFrame(dummy, 0L, width, height) : bitmap;
      } finally {
         releaseQuietly(dummy);
      }
   }

   /**
    * Errors from release are swallowed, so they never replace the result or an exception already
    * propagating.
    */
   private static void releaseQuietly(MediaMetadataRetriever retriever) {
      try {
         retriever.release();
      } catch (Exception ignored) {
      }
   }
}
