/*
 * Wraps another LockListener. The start, item and cancel events pass straight through, while the
 * result event is first reported through ActivityUtils and then reaches the wrapped listener with
 * the counts unchanged.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * Passes a lock's events on to the caller's listener and reports how the lock ended, with the page
 * and position that started it.
 */
public final class LockResultHandler implements LockListener {
    public final LockListener listener;
    public final String pageSource;
    public final String positionSource;
    public final List items;

    public LockResultHandler(LockListener listener, String pageSource, String positionSource, List items) {
        this.listener = listener;
        this.pageSource = pageSource;
        this.positionSource = positionSource;
        this.items = items;
    }

    @Override
    public final void onStart() {
        this.listener.onStart();
    }

    @Override
    public final void onLockItem(MediaWrapper media, int code, int handledCount) {
        this.listener.onLockItem(media, code, handledCount);
    }

    @Override
    public final void onLockResult(int successCount, int failureCount, boolean finished) {
        // Only the first item goes into the report, and an empty list reports null.
        MediaWrapper first = this.items.isEmpty() ? null : (MediaWrapper) this.items.get(0);
        // Any success counts as lock_succeed, even with failures: 2 succeeded and 1 failed still
        // gives lock_succeed, and only 0 succeeded gives lock_fail.
        ActivityUtils.reportLockAction(first, successCount > 0 ? "lock_succeed" : "lock_fail", this.pageSource, this.positionSource);
        // The report is made before the wrapped listener runs.
        this.listener.onLockResult(successCount, failureCount, finished);
    }

    @Override
    public final void onLockCancelled() {
        // A cancelled lock is forwarded but not reported.
        this.listener.onLockCancelled();
    }
}
