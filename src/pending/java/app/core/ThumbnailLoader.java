package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class ThumbnailLoader {
  public CoroutineJob loadJob;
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

  /**
   * The time is in microseconds. OPTION_CLOSEST_SYNC returns the sync frame nearest that time,
   * which can differ from the requested time.
   */
  public static Bitmap extractFrame(MediaMetadataRetriever r, long frameTimeUs) {
    return r.getFrameAtTime(frameTimeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
  }

  public final void load() {
    // Repeat calls return early until release() resets the flag. The flag is set before the job is
    // built.
    if (loading) return;
    loading = true;
    // Launches the thumbnail coroutine on the IO dispatcher with the error handler attached.
    IoPoolDispatcher ioDispatcher = CoroutineDispatchers.ioDispatcher;
    CoroutineErrorHandler errorHandler = new CoroutineErrorHandler(this);
    JobContext handlerContext = ContextOps.combine(ioDispatcher, errorHandler);
    VideoThumbnailCoroutine block = new VideoThumbnailCoroutine(this, null);
    int startMode = 1;
    JobContext context = ContextMerger.merge(EmptyJobContext.INSTANCE, handlerContext, true);
    DefaultPoolDispatcher defaultDispatcher = CoroutineDispatchers.defaultDispatcher;
    // The default dispatcher is added only when the merged context has no interceptor of its own.
    if (context != defaultDispatcher && context.getElement(InterceptorKey.INSTANCE) == null) {
      context = context.plus(defaultDispatcher);
    }
    CoroutineJob job;
    if (startMode == 2) {
      job = new LazyCoroutineJob(context, block);
    } else {
      job = new CoroutineJob(context, true);
    }
    job.start(startMode, job, block);
    loadJob = job;
  }

  /**
   * Releases the retriever and cancels the job, then resets all state so load() can run again.
   */
  public final void release() {
    try {
      if (retriever != null) {
        retriever.release();
      }
      retriever = null;
      if (loadJob != null) {
        JobCancellation.cancel(loadJob);
      }
      media = null;
      frameTime = 0L;
      lastFrameTime = 0L;
      loading = false;
    } catch (Throwable th) {
      // Any failure from release or cancellation is rethrown unchanged.
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
