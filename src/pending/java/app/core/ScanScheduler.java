package app.core;

import kotlin.coroutines.CoroutineContext;
import android.os.Looper;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps a queue of pending scan requests and starts a drain job only when there is queued work and
 * no scan is running.
 */
public final class ScanScheduler {
    public static boolean isScanning;
    public static Integer lastResult;
    public static final LinkedList pendingScans = new LinkedList();

    /**
     * Returns without launching anything when the queue is empty or while isScanning is true, so
     * repeated calls start no extra jobs.
     */
    public static void drainQueue() {
        if (pendingScans.isEmpty()) {
            return;
        }
        if (isScanning) {
            return;
        }
        final DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        CoroutineContext context = ((ContextScope) AppScopes.scope).coroutineContext;
        final PendingScanQueueJob job = new PendingScanQueueJob(2, null);
        final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // Inlined coroutine launch: mask 2 keeps the given context and uses the default start mode
        if ((2 & 1) != 0) {
            context = empty;
        }
        int start;
        if ((2 & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = CoroutineContextKt.foldCopies(empty, context, true);
        final DefaultScheduler dispatcher = Dispatchers.DEFAULT;
        // The default dispatcher is added only when the context has no interceptor of its own, so
        // the job always gets a dispatcher.
        if (newContext != dispatcher && newContext.get(ContinuationInterceptor.KEY) == null) {
            newContext = newContext.plus(dispatcher);
        }
        if (start == 0) {
            throw null;
        }
        AbstractCoroutine coroutine;
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(newContext, job);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, job);
    }

    /**
     * Meant for the main thread. A call from another thread is only logged; the request is still
     * queued and draining still runs.
     */
    public static void enqueueScan(List mediaWrappers) {
        final int[] flags = new int[0];
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            SystemUtils.logError("checkCurrentIsMainThread", "scan",
                    new RuntimeException("thread error, make sure current is MainThread"));
        }
        // Each entry pairs the media list with an empty flags array.
        pendingScans.add(new Pair2(mediaWrappers, flags));
        drainQueue();
    }

    /**
     * The target status is 5 when markInvalid is set, otherwise 0.
     */
    public static void enqueueVideoInfo(VideoPlayInfo videoPlayInfo, boolean markInvalid) {
        if (videoPlayInfo == null) {
            Intrinsics.checkNotNullParameter("videoPlayInfo");
            throw null;
        }
        int start = 0;
        final MediaWrapper mediaWrapper = JsonStore.toMediaWrapper(videoPlayInfo, false);
        int scanStatus;
        if (markInvalid) {
            scanStatus = 5;
        } else {
            scanStatus = 0;
        }
        // No job is launched when the change would do nothing: the media is already valid and is
        // not being marked invalid, or it already has the target status.
        if (!markInvalid && mediaWrapper.isValidScanStatus()) {
            return;
        }
        if (mediaWrapper.getScanStatus() == scanStatus) {
            return;
        }
        // Runs on the IO dispatcher. That context already has an interceptor, so the default
        // dispatcher is not added to it.
        CoroutineContext context = Dispatchers.IO;
        final MediaValidationJob job = new MediaValidationJob(mediaWrapper, markInvalid, scanStatus, null);
        final EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // Inlined coroutine launch: mask 2 keeps the given context and uses the default start mode
        if ((2 & 1) != 0) {
            context = empty;
        }
        if ((2 & 2) != 0) {
            start = 1;
        }
        CoroutineContext newContext = CoroutineContextKt.foldCopies(empty, context, true);
        final DefaultScheduler dispatcher = Dispatchers.DEFAULT;
        if (newContext != dispatcher && newContext.get(ContinuationInterceptor.KEY) == null) {
            newContext = newContext.plus(dispatcher);
        }
        if (start == 0) {
            throw null;
        }
        AbstractCoroutine coroutine;
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(newContext, job);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, job);
    }
}
