package app.core;

import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.activity.LockFromSendActivity;

/**
 * Follows the lock of the media that another app sent: the page shows its loading state while
 * the lock runs (back then cancels it), counts the locked items, and at the end tells the result.
 * When the guide is still due, the page then offers to check the privacy folder; otherwise it
 * closes.
 */
public final class LockFilesCallback implements LockListener {
    /** The lock is running, so back cancels it (LockFromSendActivity's STATE_QUIT_CHECK). */
    private static final int STATE_QUIT_CHECK = 2;

    public final boolean showGuide;
    public final LockFromSendActivity activity;
    public final int count;

    public LockFilesCallback(boolean showGuide, LockFromSendActivity activity, int count) {
        this.showGuide = showGuide;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void onStart() {
        LockFromSendActivity activity = this.activity;
        activity.lockState = STATE_QUIT_CHECK;
        activity.videoCount = 0;
        LockFromSendBinding binding = activity.binding;
        binding.llLockIn.setVisibility(View.GONE);
        binding.llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLockItem(MediaWrapper media, int code, int handledCount) {
        // handledCount is zero-based; the count never passes the number of items sent.
        this.activity.videoCount = Math.min(handledCount + 1, this.count);
    }

    @Override
    public final void onLockResult(int successCount, int failureCount, boolean finished) {
        LockFromSendActivity activity = this.activity;
        activity.videoCount = successCount;
        MessageDisplay.show(0, LockResultMessages.format(activity, successCount, failureCount), 0, 0);
        if (this.showGuide && successCount > 0) {
            activity.showVideoLockInView();
        } else {
            activity.finish();
        }
    }

    @Override
    public final void onLockCancelled() {
        MessageDisplay.show(0, LockResultMessages.format(this.activity, 0, this.count), 0, 0);
        this.activity.finish();
    }
}
