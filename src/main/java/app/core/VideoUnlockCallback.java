/*
 * Drives the UI of a video-unlock run for PrivacyVideoOperationFragment. onStart creates a
 * LockLoadingDialog, stores it on the fragment and shows it. onUnlockProgress updates the dialog's
 * message with a count capped at the total. onUnlockResult dismisses the dialog and shows a result
 * toast. onUnlockFailed shows the result toast for (0, count). showUnlockResult finishes the
 * activity after the toast, so either ending closes the screen.
 */
package app.core;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;
import com.tordevio.larkplayer.privacy.fragment.PrivacyVideoOperationFragment;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoUnlockCallback implements UnlockListener {
    public final Activity activity;
    public final PrivacyVideoOperationFragment fragment;
    /**
     * The total number of videos. It caps the progress number and is the second count passed by
     * onUnlockFailed.
     */
    public final int count;

    public VideoUnlockCallback(PrivacyVideoOperationFragment privacyVideoOperationFragment, FragmentActivity fragmentActivity, int i) {
        this.fragment = privacyVideoOperationFragment;
        this.activity = fragmentActivity;
        this.count = i;
    }

    @Override
    public final void onUnlockResult(int i, int i2, boolean z) {
        LockLoadingDialog lockLoadingDialog = this.fragment.getLockLoadingDialog();
        // The dialog is null if onStart never ran; then only the toast appears.
        if (lockLoadingDialog != null) {
            lockLoadingDialog.dismissDialog();
        }
        showUnlockResult(i, i2);
    }

    @Override
    public final void onUnlockFailed() {
        showUnlockResult(0, this.count);
    }

    @Override
    public final void onUnlockProgress(MediaWrapper mediaWrapper, int i, int i2) {
        int i3 = PrivacyVideoOperationFragment.DEFAULT_INDEX2;
        PrivacyVideoOperationFragment privacyVideoOperationFragment = this.fragment;
        privacyVideoOperationFragment.getClass();
        // The progress index is zero-based, so the shown number is i2 + 1, capped at count. For
        // example, with count 5, i2 = 4 gives 5, and i2 = 9 also gives 5.
        int min = Math.min(i2 + 1, this.count);
        LockLoadingDialog lockLoadingDialog = privacyVideoOperationFragment.getLockLoadingDialog();
        if (lockLoadingDialog != null) {
            Resources resources = this.activity.getResources();
            int i4 = R.plurals.unlocking_videos;
            Integer valueOf = Integer.valueOf(min);
            // min is both the plural selector and the format argument.
            String quantityString = resources.getQuantityString(i4, min, valueOf);
            Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
            lockLoadingDialog.setLoadingMessage(quantityString);
        }
    }

    public final void showUnlockResult(int i, int i2) {
        String quantityString;
        Activity activity = this.activity;
        if (activity != null) {
            // If i2 <= 0, the plural tip for i is shown when i > 0, and the generic failure
            // otherwise. If i2 > 0 and i <= 0, the generic failure is shown. When both are
            // positive, one of four strings is chosen by whether each count is exactly 1. For
            // example, (1, 3) uses the single-and-many string with 3, and (2, 3) passes both
            // counts.
            if (i2 <= 0) {
                if (i > 0) {
                    quantityString = activity.getResources().getQuantityString(R.plurals.video_unlock_tip, i, Integer.valueOf(i));
                } else {
                    quantityString = activity.getString(R.string.failed_to_unlock);
                }
            } else if (i <= 0) {
                quantityString = activity.getString(R.string.failed_to_unlock);
            } else if (i == 1 && i2 == 1) {
                quantityString = activity.getString(R.string.unlock_video_failed_video);
            } else if (i == 1) {
                quantityString = activity.getString(R.string.unlock_video_failed_videos, Integer.valueOf(i2));
            } else if (i2 == 1) {
                quantityString = activity.getString(R.string.unlock_videos_failed_video, Integer.valueOf(i));
            } else {
                quantityString = activity.getString(R.string.unlock_videos_failed_videos, Integer.valueOf(i), Integer.valueOf(i2));
            }
            Intrinsics.checkNotNull(quantityString);
            SystemUtils.isDebugLoggerEnabled();
            ToastUtils.postToast(0, quantityString, 0, 0);
            // finish runs right after the toast is posted on every path that reaches it.
            activity.finish();
            return;
        }
        // A null activity throws before any toast is shown.
        Intrinsics.throwParameterIsNullNPE("context");
        throw null;
    }

    /**
     * The dialog is stored on the fragment first so onUnlockProgress and onUnlockResult can find it.
     */
    @Override
    public final void onStart() {
        int i = PrivacyVideoOperationFragment.DEFAULT_INDEX2;
        PrivacyVideoOperationFragment privacyVideoOperationFragment = this.fragment;
        privacyVideoOperationFragment.getClass();
        LockLoadingDialog lockLoadingDialog = new LockLoadingDialog();
        privacyVideoOperationFragment.setLockLoadingDialog(lockLoadingDialog);
        Resources resources = this.activity.getResources();
        int i2 = R.plurals.unlocking_videos;
        // The message starts at 1, which matches the i2 + 1 that onUnlockProgress shows for index
        // 0.
        Integer valueOf = Integer.valueOf(1);
        String quantityString = resources.getQuantityString(i2, 1, valueOf);
        Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
        lockLoadingDialog.setLoadingMessage(quantityString);
        AppVersions.showDialogFragmentSafely(privacyVideoOperationFragment.getActivity(), lockLoadingDialog, "LockLoadingDialog");
    }
}
