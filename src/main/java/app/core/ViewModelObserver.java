package app.core;

import android.app.Activity;
import android.view.WindowManager;

import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog;

import kotlin.Unit;

/**
 * Applies the video player view model's states to its fragment. Kinds 0 and 1 show or close the
 * lock and unlock loading dialog, kind 2 keeps the screen on while it holds true, kind 5 shows
 * (0) or hides (1) the controls as the lock mode says, kind 6 lays the video and its cover out
 * for the scale that the more panel sets; the other states are read by the fragment when it
 * needs them.
 */
public final class ViewModelObserver implements UnaryFunction {
    public final BaseVideoPlayerFragment fragment;
    public final int kind;

    public ViewModelObserver(BaseVideoPlayerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean on = Boolean.TRUE.equals(value);
        switch (kind) {
            case 0:
            case 1:
                if (on) {
                    BaseVideoPlayerFragment.showLockLoadingDialog(fragment, kind == 0);
                } else {
                    LockLoadingDialog dialog = fragment.lockLoadingDialog;
                    if (dialog != null) {
                        dialog.dismissAllowingStateLoss();
                        fragment.lockLoadingDialog = null;
                    }
                }
                break;
            case 2:
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    if (on) {
                        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                break;
            case 5:
                fragment.getVideoPlayerControl().updateState((Integer) value);
                break;
            case 6:
                VideoPlayerViewModel viewModel = fragment.playerViewModel;
                if (viewModel != null) {
                    viewModel.applyAspectRatio((Integer) value, true);
                }
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
