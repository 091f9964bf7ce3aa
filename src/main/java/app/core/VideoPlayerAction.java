/*
 * Runs one of several video player actions on a BaseVideoPlayerFragment, chosen by the type given
 * at construction; invoke runs the action and returns Unit so the object can serve as a Kotlin
 * no-argument function.
 */
package app.core;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoPlayerAction extends Lambda implements Function0, DialogListener, NoArgFunction {
    public final int type;
    public final BaseVideoPlayerFragment fragment;

    public VideoPlayerAction(BaseVideoPlayerFragment fragment, int i) {
        super(0);

        this.type = i;
        this.fragment = fragment;
    }

    public final void executeAction() {
        BaseVideoPlayerFragment hostFragment = this.fragment;

        switch (this.type) {
            case 0:
                // Resets repeat mode to 0, then posts a follow-up ActionRunnable of type 3 for the
                // same fragment to the main thread.
                RepeatModeHandler playbackPreferences = PreferenceUtility.lock.getRepeatModeHandler();
                playbackPreferences.setRepeatMode(0);
                MainThreadExecutor.post(new ActionRunnable(3, hostFragment));
                return;
            case 1:
                BaseVideoPlayerFragment.showLockLoadingDialog(hostFragment, true);
                return;
            case 2:
                // Keeps play mode 2 if it is already 2; any other mode becomes 1.
                if (PlaybackManager2.getPlayMode(true) == 2) {
                    PlaybackManager2.setPlayMode(2, false, false);
                } else {
                    PlaybackManager2.setPlayMode(1, false, false);
                }
                FragmentActivity activity = hostFragment.getActivity();
                // The main screen is opened only while the fragment is attached to an activity,
                // but the pending orientation action is cleared either way.
                if (activity != null) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    NavigationUtils.startMainWithIntent(activity, intent, "video_detail", null, null, false, Boolean.valueOf(true));
                }
                hostFragment.pendingOrientationAction = null;
                return;
            case 3:
                int constants = BaseVideoPlayerFragment.DEFAULT_STATE;
                hostFragment.exitPlayer();
                return;
            case 4:
                VideoPlayerViewModel viewModel = hostFragment.playerViewModel;
                // Does nothing when the fragment has no player view model.
                if (viewModel != null) {
                    viewModel.pausePlayingIfNeeded(false);
                    return;
                }
                return;
            default:
                // Drops the guide controller, then resumes what the guide paused.
                hostFragment.systemSettingsListener = null;
                PlaybackManager2.resume();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;


                this.executeAction();

        return unit;
    }
}
