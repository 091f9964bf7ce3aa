/*
 * Drives a lock progress dialog for one of three fragment types chosen by kind: 0 is
 * MultipleVideoOperationFragment, 1 is ImportVideosFragment, and any other value is
 * PrivacyFolderFragment. onStart creates a LockLoadingDialog, stores it in the fragment's
 * lockLoadingDialog field and shows it with a one-item message. onLockItem rewrites that message
 * with a running count, and onLockResult dismisses it and shows a result message. Kinds 0 and 1
 * finish the activity after the result or cancel message; the folder kind leaves it open. onStart
 * must come first, because onLockItem and onLockResult act on the dialog only if the field is set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.MultipleVideoOperationFragment;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;
import com.tordevio.larkplayer.privacy.fragment.ImportVideosFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.v4.gui.base.BaseFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class LockLoadingListener implements LockListener {
    public final Activity activity;
    /**
     * The total number of items: it caps the progress number and is the second figure in the
     * cancel message.
     */
    public final int count;
    public final BaseFragment fragment;
    /**
     * Must match the real class of fragment, because each method casts fragment to the type its
     * kind names and a mismatch throws ClassCastException.
     */
    public final int kind;

    /**
     * i is stored as count and i2 as kind.
     */
    public LockLoadingListener(BaseFragment fragment, FragmentActivity fragmentActivity, int i, int i2) {
        this.kind = i2;
        this.fragment = fragment;
        this.activity = fragmentActivity;
        this.count = i;
    }

    @Override // app.core.LockListener
    public final void onLockItem(MediaWrapper mediaWrapper, int i, int i2) {
        switch (this.kind) {
            case 0:
                MultipleVideoOperationFragment videoFragment = (MultipleVideoOperationFragment) this.fragment;
                int i4 = MultipleVideoOperationFragment.DEF_VALUE;
                Context act = this.activity;
                videoFragment.getClass();
                // Shows i2 + 1 capped at count. With count 5, i2 = 2 shows 3 and i2 = 7 shows 5.
                int min = Math.min(i2 + 1, this.count);
                LockLoadingDialog lockLoadingDialog = videoFragment.lockLoadingDialog;
                // With no dialog in the fragment there is nothing to update, so the call ends
                // without effect.
                if (lockLoadingDialog == null) {
                    return;
                }
                // min both selects the plural form of locking_videos and fills its number.
                String quantityString = act.getResources().getQuantityString(R.plurals.locking_videos, min, Integer.valueOf(min));
                Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                lockLoadingDialog.setLoadingMessage(quantityString);
                return;
            case 1:
                ImportVideosFragment importVideosFragment = (ImportVideosFragment) this.fragment;
                Context act2 = (FragmentActivity) this.activity;
                int i5 = ImportVideosFragment.DEFAULT_FLAG;
                importVideosFragment.getClass();
                // Same capping as kind 0, applied to the import fragment's dialog.
                int min2 = Math.min(i2 + 1, this.count);
                LockLoadingDialog lockLoadingDialog2 = importVideosFragment.lockLoadingDialog;
                if (lockLoadingDialog2 == null) {
                    return;
                }
                String quantityString2 = act2.getResources().getQuantityString(R.plurals.locking_videos, min2, Integer.valueOf(min2));
                Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
                lockLoadingDialog2.setLoadingMessage(quantityString2);
                return;
            default:
                PrivacyFolderFragment folderFragment = (PrivacyFolderFragment) this.fragment;
                FragmentActivity act3 = (FragmentActivity) this.activity;
                // Only the folder branch checks the activity for null before using it.
                Intrinsics.checkNotNullExpressionValue(act3, "$act");
                int i6 = PrivacyFolderFragment.DEFAULT_FLAG;
                folderFragment.getClass();
                int min3 = Math.min(i2 + 1, this.count);
                LockLoadingDialog lockLoadingDialog3 = folderFragment.lockLoadingDialog;
                if (lockLoadingDialog3 == null) {
                    return;
                }
                String quantityString3 = act3.getResources().getQuantityString(R.plurals.locking_videos, min3, Integer.valueOf(min3));
                Intrinsics.checkNotNullExpressionValue(quantityString3, "getQuantityString(...)");
                lockLoadingDialog3.setLoadingMessage(quantityString3);
                return;
        }
    }

    @Override // app.core.LockListener
    public final void onLockResult(int i, int i2, boolean z) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                LockLoadingDialog lockLoadingDialog = ((MultipleVideoOperationFragment) this.fragment).lockLoadingDialog;
                // The dialog is dismissed only if onStart created one.
                if (lockLoadingDialog != null) {
                    lockLoadingDialog.dismiss();
                }
                boolean enabled = LockResultMessages.enabled;
                // The message is shown before the activity is finished.
                MessageDisplay.show(0, LockResultMessages.format(activity, i, i2), 0, 0);
                activity.finish();
                return;
            case 1:
                LockLoadingDialog lockLoadingDialog2 = ((ImportVideosFragment) this.fragment).lockLoadingDialog;
                if (lockLoadingDialog2 != null) {
                    lockLoadingDialog2.dismiss();
                }
                boolean enabled2 = LockResultMessages.enabled;
                Activity importActivity = (FragmentActivity) activity;
                MessageDisplay.show(0, LockResultMessages.format(importActivity, i, i2), 0, 0);
                importActivity.finish();
                return;
            default:
                LockLoadingDialog lockLoadingDialog3 = ((PrivacyFolderFragment) this.fragment).lockLoadingDialog;
                if (lockLoadingDialog3 != null) {
                    lockLoadingDialog3.dismiss();
                }
                boolean enabled3 = LockResultMessages.enabled;
                FragmentActivity folderActivity = (FragmentActivity) activity;
                Intrinsics.checkNotNullExpressionValue(folderActivity, "$act");
                MessageDisplay.show(0, LockResultMessages.format(folderActivity, i, i2), 0, 0);
                // Unlike the other two kinds, this branch shows the message without finishing the
                // activity.
                return;
        }
    }

    @Override // app.core.LockListener
    public final void onLockCancelled() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean enabled = LockResultMessages.enabled;
                MessageDisplay.show(0, LockResultMessages.format(activity, 0, this.count), 0, 0);
                activity.finish();
                return;
            case 1:
                boolean enabled2 = LockResultMessages.enabled;
                Activity importActivity = (FragmentActivity) activity;
                MessageDisplay.show(0, LockResultMessages.format(importActivity, 0, this.count), 0, 0);
                importActivity.finish();
                return;
            default:
                boolean enabled3 = LockResultMessages.enabled;
                FragmentActivity folderActivity = (FragmentActivity) activity;
                Intrinsics.checkNotNullExpressionValue(folderActivity, "$act");
                MessageDisplay.show(0, LockResultMessages.format(folderActivity, 0, this.count), 0, 0);
                return;
        }
    }

    @Override // app.core.LockListener
    public final void onStart() {
        switch (this.kind) {
            case 0:
                MultipleVideoOperationFragment videoFragment = (MultipleVideoOperationFragment) this.fragment;
                int i = MultipleVideoOperationFragment.DEF_VALUE;
                Context act = this.activity;
                videoFragment.getClass();
                LockLoadingDialog lockLoadingDialog = new LockLoadingDialog();
                // The dialog is stored before it is shown, so progress callbacks that arrive at
                // once can already find it.
                videoFragment.lockLoadingDialog = lockLoadingDialog;
                // The first message always uses quantity 1.
                String quantityString = act.getResources().getQuantityString(R.plurals.locking_videos, 1, 1);
                Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                lockLoadingDialog.setLoadingMessage(quantityString);
                // Shown through the fragment's own getActivity() under the tag
                // "LockLoadingDialog", not through the stored activity.
                AppUtils3.showDialogFragmentSafely(videoFragment.getActivity(), lockLoadingDialog, "LockLoadingDialog");
                return;
            case 1:
                ImportVideosFragment importVideosFragment = (ImportVideosFragment) this.fragment;
                Context act2 = (FragmentActivity) this.activity;
                int i2 = ImportVideosFragment.DEFAULT_FLAG;
                importVideosFragment.getClass();
                LockLoadingDialog lockLoadingDialog2 = new LockLoadingDialog();
                importVideosFragment.lockLoadingDialog = lockLoadingDialog2;
                String quantityString2 = act2.getResources().getQuantityString(R.plurals.locking_videos, 1, 1);
                Intrinsics.checkNotNullExpressionValue(quantityString2, "getQuantityString(...)");
                lockLoadingDialog2.setLoadingMessage(quantityString2);
                AppUtils3.showDialogFragmentSafely(importVideosFragment.getActivity(), lockLoadingDialog2, "LockLoadingDialog");
                return;
            default:
                PrivacyFolderFragment folderFragment = (PrivacyFolderFragment) this.fragment;
                FragmentActivity act3 = (FragmentActivity) this.activity;
                Intrinsics.checkNotNullExpressionValue(act3, "$act");
                int i3 = PrivacyFolderFragment.DEFAULT_FLAG;
                folderFragment.getClass();
                LockLoadingDialog lockLoadingDialog3 = new LockLoadingDialog();
                folderFragment.lockLoadingDialog = lockLoadingDialog3;
                String quantityString3 = act3.getResources().getQuantityString(R.plurals.locking_videos, 1, 1);
                Intrinsics.checkNotNullExpressionValue(quantityString3, "getQuantityString(...)");
                lockLoadingDialog3.setLoadingMessage(quantityString3);
                AppUtils3.showDialogFragmentSafely(folderFragment.getActivity(), lockLoadingDialog3, "LockLoadingDialog");
                return;
        }
    }
}
