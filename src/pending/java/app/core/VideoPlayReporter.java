package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class VideoPlayReporter {
  /**
   * Single instance, created lazily under synchronization.
   */
  public static final LazyHolder lazyInstance =
      LazyFactory.lazyOf(LazyMode.SYNCHRONIZED, ReporterFactory.INSTANCE);
  /**
   * Single-thread executor, so tasks on dispatcher and logScope run one at a time in submission
   * order.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public final ExecutorDispatcher dispatcher = new ExecutorDispatcher(1, executor);
  public final DatabaseHelper throttle =
      new DatabaseHelper(AppGlobals.appContext, 1);
  public final CoroutineContextHolder scope;
  public final CoroutineContextHolder logScope;
  public Timer timer;

  public VideoPlayReporter() {
    DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
    this.scope = CoreUtils.createScope(IoDispatcher.dispatcher);
    RuntimeChecks.checkNotNullValue(this.executor, "sLogExecutor");
    this.logScope =
        CoreUtils.createScope(
            new ExecutorContext(this.executor));
  }

  public static final Object reportPlayInfo(VideoPlayReporter videoPlayReporter, VideoPlayInfo videoPlayInfo, long j, Continuation continuation) {
    // Throws NullPointerException when the reporter is null.
    videoPlayReporter.getClass();
    Object result =
        AppUtils.runWithContext(
            Dispatchers.IO,
            new PlayEventUpdater(videoPlayReporter, videoPlayInfo, j, null),
            continuation);
    // Passes on COROUTINE_SUSPENDED when the work suspended. Otherwise the block's result is
    // discarded for unit.
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
