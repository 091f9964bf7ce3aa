/*
 * Loads a video thumbnail in the background and resets the loader afterwards. load starts a
 * coroutine on the IO dispatcher with an error handler attached, and does nothing while the
 * loading flag is already set. release frees the MediaMetadataRetriever and cancels the job. It
 * then clears the media, the frame times and the flag, so load can start again.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class ThumbnailLoader {
  public Job loadJob;
  /**
   * volatile so that a change made on one thread is seen by the others.
   */
  public volatile boolean loading;
  public MediaWrapper media;
  public long frameTime;
  public long lastFrameTime;
  public MediaMetadataRetriever retriever;
  public final ViewStub viewStub;
  public ImageView thumbnailView;
  public View placeholderView;

  public ThumbnailLoader(ViewStub thumbnailViewStub) {
    this.viewStub = thumbnailViewStub;
  }

  public static Bitmap extractFrame(MediaMetadataRetriever r, long frameTimeUs) {
    // OPTION_CLOSEST_SYNC returns the sync frame nearest the given time in microseconds, which may
    // not be the exact frame.
    return r.getFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
  }

  public final void load() {
    // A load call made while a load is already under way returns at once.
    if (loading) return;
    loading = true;
    // Launches the thumbnail coroutine on the IO dispatcher with the error handler attached.
    CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(this);
    VideoThumbnailCoroutine block = new VideoThumbnailCoroutine(this, null);
    loadJob = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO().plus(errorHandler), CoroutineStart.DEFAULT, block);
  }

  public final void release() {
    try {
      if (retriever != null) {
        retriever.release();
      }
      // Setting the field to null makes a second release skip the retriever.
      retriever = null;
      if (loadJob != null) {
        loadJob.cancel((CancellationException) null);
      }
      media = null;
      frameTime = 0L;
      lastFrameTime = 0L;
      loading = false;
    } catch (Throwable th) {
      // Any throwable, including one from retriever.release(), propagates unchanged and unwrapped.
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
