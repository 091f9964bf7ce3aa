package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;
import com.tordevio.larkplayer.privacy.fragment.PrivacyVideoOperationFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Follows moving the selected videos out of the privacy folder: a loading dialog while it runs,
 * then a toast with the number moved.
 */
public final class PrivacyOperationCallback implements UnlockListener {
    public final PrivacyVideoOperationFragment fragment;
    public final FragmentActivity activity;
    public final int count;

    public PrivacyOperationCallback(PrivacyVideoOperationFragment fragment, FragmentActivity activity, int count) {
        this.fragment = fragment;
        this.activity = activity;
        this.count = count;
    }

    @Override
    public final void onStart() {
        LockLoadingDialog dialog = new LockLoadingDialog();
        dialog.setLoadingMessage(this.activity.getResources().getQuantityString(R.plurals.unlocking_videos, this.count, this.count));
        this.fragment.setLockLoadingDialog(dialog);
        AppUtils3.showDialogFragmentSafely(this.activity, dialog, "LockLoadingDialog");
    }

    @Override
    public final void onUnlockProgress(MediaWrapper media, int position, int completed) {
    }

    @Override
    public final void onUnlockResult(int successCount, int failureCount, boolean finished) {
        dismissLoading();
        if (successCount > 0) {
            ToastUtils.showLongToast(this.activity.getResources().getQuantityString(R.plurals.video_unlock_tip, successCount, successCount));
        } else {
            ToastUtils.showLongToast(R.string.failed_to_unlock);
        }
    }

    @Override
    public final void onUnlockFailed() {
        dismissLoading();
        ToastUtils.showLongToast(R.string.failed_to_unlock);
    }

    private void dismissLoading() {
        LockLoadingDialog dialog = this.fragment.getLockLoadingDialog();
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
