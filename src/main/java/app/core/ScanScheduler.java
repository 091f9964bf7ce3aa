/*
 * Queues media scans and launches coroutines to process them. enqueueScan appends a media list
 * with empty flags to a shared static queue, then calls drainQueue. drainQueue starts a
 * queue-processing job in the app scope's context only when work is pending and no scan is
 * running. enqueueVideoInfo turns a played video into a media wrapper and, when its scan status
 * must change, launches an IO job to update it.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapperUtils;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.os.Looper;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.util.LinkedList;
import java.util.List;

public final class ScanScheduler {
    public static boolean isScanning;
    public static Integer lastResult;
    public static final LinkedList pendingScans = new LinkedList();

    public static void drainQueue() {
        // Nothing is launched when the queue is empty or isScanning is set, so calls made while
        // busy only add to the queue.
        if (pendingScans.isEmpty()) {
            return;
        }
        if (isScanning) {
            return;
        }
        CoroutineContext context = AppScopes.scope.getCoroutineContext();
        final PendingScanQueueJob job = new PendingScanQueueJob(2, null);
        // Launched from GlobalScope with the app scope's context; launch adds the default
        // dispatcher when that context has no interceptor of its own.
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, job);
    }

    public static void enqueueScan(List mediaWrappers) {
        final int[] flags = new int[0];
        // A call off the main thread is logged as an error, but the scan is still queued.
        if (!Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread())) {
            SystemUtils.logError("checkCurrentIsMainThread", "scan",
                    new RuntimeException("thread error, make sure current is MainThread"));
        }
        pendingScans.add(new Pair2(mediaWrappers, flags));
        drainQueue();
    }

    public static void enqueueVideoInfo(VideoPlayInfo videoPlayInfo, boolean markInvalid) {
        if (videoPlayInfo == null) {
            Intrinsics.checkNotNullParameter("videoPlayInfo");
            throw null;
        }
        final MediaWrapper mediaWrapper = MediaWrapperUtils.toMediaWrapper(videoPlayInfo, false);
        int scanStatus;
        // markInvalid true targets status 5. false targets 0 and returns early when the wrapper
        // already has a valid scan status. Either way, nothing happens if the status already
        // equals the target.
        if (markInvalid) {
            scanStatus = 5;
        } else {
            scanStatus = 0;
        }
        if (!markInvalid && mediaWrapper.isValidScanStatus()) {
            return;
        }
        if (mediaWrapper.getScanStatus() == scanStatus) {
            return;
        }
        // Validation runs on the IO dispatcher, apart from the scan queue.
        CoroutineContext context = Dispatchers.getIO();
        final MediaValidationJob job = new MediaValidationJob(mediaWrapper, markInvalid, scanStatus, null);
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, job);
    }
}
