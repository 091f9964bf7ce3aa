/*
 * Loads one thumbnail frame for the loader's media on a coroutine and hands any bitmap to a
 * main-thread coroutine. The first run opens a MediaMetadataRetriever and caches it on the loader
 * for later runs. It prefers a read-only file descriptor from the thumbnail view's content
 * resolver and falls back to the media's loaded path. Frame extraction failures are caught and
 * yield no bitmap, and the loader's loading flag is cleared at the end.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.math.MathKt;

public final class VideoThumbnailCoroutine extends SuspendLambda
    implements Function2 {
  public Object scope;
  public final ThumbnailLoader owner;

  public VideoThumbnailCoroutine(ThumbnailLoader thumbnailLoader, Continuation continuation) {
    super(2, continuation);
    this.owner = thumbnailLoader;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    VideoThumbnailCoroutine videoThumbnailCoroutine =
        (VideoThumbnailCoroutine)
            create((HasPlaybackConfig) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    videoThumbnailCoroutine.invokeSuspend(unit);
    return unit;
  }

  /**
   * Each call builds a fresh instance that keeps the scope argument, which invokeSuspend later
   * uses to launch the bitmap setter.
   */
  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    VideoThumbnailCoroutine videoThumbnailCoroutine =
        new VideoThumbnailCoroutine(this.owner, continuation);
    videoThumbnailCoroutine.scope = obj;
    return videoThumbnailCoroutine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    try {
      RuntimeChecks.throwOnFailure(obj);
      kotlinx.coroutines.CoroutineScope hasPlaybackConfig = (kotlinx.coroutines.CoroutineScope) this.scope;
      ThumbnailLoader loader = this.owner;
      MediaWrapper mediaWrapper = loader.media;
      MediaMetadataRetriever retriever;
      if (mediaWrapper == null) {
        retriever = null;
      } else {
        // The retriever is created once and reused for as long as loader.retriever stays set.
        if (loader.retriever == null) {
          MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
          View view = loader.thumbnailView;
          Context context;
          ContentResolver contentResolver;
          ParcelFileDescriptor descriptor;
          if (view != null
              && (context = view.getContext()) != null
              && (contentResolver = context.getContentResolver()) != null) {
            descriptor = contentResolver.openFileDescriptor(mediaWrapper.getPlayableUri(), "r");
          } else {
            descriptor = null;
          }
          if (descriptor == null) {
            mediaMetadataRetriever.setDataSource(mediaWrapper.getOrLoadUri().getPath());
          } else {
            try {
              mediaMetadataRetriever.setDataSource(descriptor.getFileDescriptor());
            } finally {
              descriptor.close();
            }
          }
          loader.retriever = mediaMetadataRetriever;
        }
        retriever = loader.retriever;
      }
      if (retriever != null) {
        // frameTime is scaled by one million, so 3 gives 3,000,000 microseconds.
        long frameTimeUs = this.owner.frameTime * 1000 * 1000;
        Object frame;
        try {
          // Scaled extraction needs API level 27; older devices, and a null scaled result, fall
          // back to extractFrame.
          if (Build.VERSION.SDK_INT >= 27) {
            String widthText = retriever.extractMetadata(18);
            int width;
            if (widthText != null) {
              width = Integer.parseInt(widthText);
            } else {
              width = 0;
            }
            String heightText = retriever.extractMetadata(19);
            int height;
            if (heightText != null) {
              height = Integer.parseInt(heightText);
            } else {
              height = 0;
            }
            String rotationText = retriever.extractMetadata(24);
            int rotation;
            if (rotationText != null) {
              rotation = Integer.parseInt(rotationText);
            } else {
              rotation = 0;
            }
            // Rotated videos report width and height swapped
            if (rotation == 90 || rotation == 270) {
              int swap = height;
              height = width;
              width = swap;
            }
            // The target size is the oriented width and height multiplied by the scale for a 360
            // by 360 bound, then rounded. With a scale of 0.5, 1280 by 720 becomes 640 by 360.
            float scale = FrameScaler.INSTANCE.computeScale(width, height, 360, 360);
            frame =
                VideoFrameUtils.getScaledFrame(
                    retriever,
                    frameTimeUs,
                    MathKt.roundToInt(width * scale),
                    MathKt.roundToInt(scale * height));
            if (frame == null) {
              frame = ThumbnailLoader.extractFrame(retriever, frameTimeUs);
            }
          } else {
            frame = ThumbnailLoader.extractFrame(retriever, frameTimeUs);
          }
        } catch (Throwable th) {
          frame = RuntimeChecks.createFailure(th);
        }
        Bitmap bitmap = (Bitmap) (frame instanceof ResultFailure ? null : frame);
        if (bitmap != null) {
          kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
          // The bitmap is set from a coroutine on the main dispatcher, launched in the scope
          // captured by create.
          AppUtils4.launchCoroutine(hasPlaybackConfig, kotlinx.coroutines.Dispatchers.getMain(), 0, new BitmapSetterCoroutine(this.owner, bitmap, null), 2);
        }
      }
      this.owner.loading = false;
      return Unit.INSTANCE;
    } catch (Throwable th) {
      // Rethrows checked exceptions, such as those from opening the file descriptor, without
      // declaring them.
      throw sneakyThrow(th);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thr) throws T {
    throw (T) thr;
  }
}
