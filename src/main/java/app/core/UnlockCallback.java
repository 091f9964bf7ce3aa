/*
 * Reacts to unlock events for a video player fragment. It shows the lock loading dialog when
 * unlocking starts, dismisses it on a result, and reports success or failure by toast. On success
 * it turns off the player's vault mode. If the playlist is then empty, it leaves the player
 * through back navigation.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class UnlockCallback implements UnlockListener {

    @Override
    public final void onStart() {
        BaseVideoPlayerFragment.showLockLoadingDialog(fragment, false);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public final void onUnlockProgress(MediaWrapper mediawrapper, int i, int j) {
    }

    @Override
    public final void onUnlockResult(int i, int j, boolean flag) {
        // The dialog may be absent, so dismissal is skipped when it is null.
        LockLoadingDialog lockloadingdialog = fragment.lockLoadingDialog;
        if (lockloadingdialog != null)
            lockloadingdialog.dismissDialog();
        // Any nonzero first argument counts as success and zero as failure; the other two
        // arguments are not read.
        if (i != 0) {
            // A null manager ends in a NullPointerException after the Intrinsics.throwUninitializedPropertyAccessException call, so the unlock
            // below never runs without it.
            if (fragment.videoSubContentPanelManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
                throw null;
            }
            fragment.videoSubContentPanelManager.getPlayerViewModel().isVaultMode = false;
            // Quantity 1 selects the singular plural form and fills the count placeholder with 1.
            String s = activity.getResources().getQuantityString(R.plurals.video_unlock_tip, 1, new Object[] {
                Integer.valueOf(1)
            });
            Intrinsics.checkNotNullExpressionValue(s, "getQuantityString(...)");
            ToastUtils.showLongToast(s);
            if (PlaybackManager2.getPlaylist().isEmpty())
                fragment.onBackPressed();
        } else {
            ToastUtils.showLongToast(R.string.failed_to_unlock);
        }
    }

    @Override
    public final void onUnlockFailed() {
        ToastUtils.showLongToast(R.string.failed_to_unlock);
    }

    public final FragmentActivity activity;
    public final BaseVideoPlayerFragment fragment;


    public UnlockCallback(BaseVideoPlayerFragment basevideoplayerfragment, FragmentActivity fragmentactivity) {
        fragment = basevideoplayerfragment;
        activity = fragmentactivity;
    }
}
