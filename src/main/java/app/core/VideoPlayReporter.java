/*
 * Holds a lazily created, synchronized singleton that reports video play information from
 * coroutines. Work runs either on the IO dispatcher or on a single-thread executor wrapped as a
 * dispatcher, so tasks in the log scope run one at a time in submission order.
 */
package app.core;

import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class VideoPlayReporter {
  public static final LazyHolder lazyInstance =
      LazyFactory2.lazyWith(LazyMode.SYNCHRONIZED, VideoPlayReporter::new);
  /**
   * A single thread means log work never overlaps.
   */
  public final ExecutorService executor = Executors.newSingleThreadExecutor();
  public final ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(executor);
  public final DatabaseHelper throttle =
      new DatabaseHelper(AppGlobals.appContext, 1);
  public final CoroutineContextHolder scope;
  public final CoroutineContextHolder logScope;
  public Timer timer;

  public VideoPlayReporter() {
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    this.scope = CoreUtils.createScope(Dispatchers.getIO());
    RuntimeChecks.checkNotNullValue(this.executor, "sLogExecutor");
    this.logScope =
        CoreUtils.createScope(
            ExecutorsKt.from(this.executor));
  }

  /**
   * Runs PlayEventUpdater on the IO dispatcher. It returns the suspension marker when the call
   * suspends and Unit once it completes; getClass() throws if the reporter is null.
   */
  public static final Object reportPlayInfo(VideoPlayReporter videoPlayReporter, VideoPlayInfo videoPlayInfo, long j, Continuation continuation) {
    videoPlayReporter.getClass();
    Object result =
        BuildersKt.withContext(
            Dispatchers.getIO(),
            new PlayEventUpdater(videoPlayReporter, videoPlayInfo, j, null),
            continuation);
    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
  }
}
