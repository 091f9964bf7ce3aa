/*
 * Wraps an unlock listener. Start and progress events pass straight through. The result and
 * failure events first log the outcome, tagged with the first item and the page source, then reach
 * the wrapped listener.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

/**
 * Passes an unlock's events on to the caller's listener and reports how the unlock ended, with the
 * page that started it.
 */
public final class UnlockResultHandler implements UnlockListener {
    public final UnlockListener listener;
    public final String pageSource;
    public final List items;

    public UnlockResultHandler(UnlockListener listener, String pageSource, List items) {
        this.listener = listener;
        this.pageSource = pageSource;
        this.items = items;
    }

    @Override
    public final void onStart() {
        this.listener.onStart();
    }

    @Override
    public final void onUnlockProgress(MediaWrapper media, int position, int completed) {
        this.listener.onUnlockProgress(media, position, completed);
    }

    @Override
    public final void onUnlockResult(int successCount, int failureCount, boolean finished) {
        // The first item is null when the list is empty.
        MediaWrapper first = this.items.isEmpty() ? null : (MediaWrapper) this.items.get(0);
        // A single success logs "unlock_succeed": 1 success and 3 failures count as success.
        ActivityUtils.reportLockAction(first, successCount > 0 ? "unlock_succeed" : "unlock_fail", this.pageSource, "");
        this.listener.onUnlockResult(successCount, failureCount, finished);
    }

    @Override
    public final void onUnlockFailed() {
        MediaWrapper first = this.items.isEmpty() ? null : (MediaWrapper) this.items.get(0);
        // The failure is logged before the wrapped listener runs.
        ActivityUtils.reportLockAction(first, "unlock_fail", this.pageSource, "");
        this.listener.onUnlockFailed();
    }
}
