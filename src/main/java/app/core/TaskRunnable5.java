/*
 * Runnable that does one of three jobs, chosen by kind, using first, second and flag as captured
 * values. Kind 0 plays a single media item through the bound playback service. Kind 1 runs one
 * task and then posts a callback to the main or worker handler. Any other kind opens the video
 * player from a fragment's saved state.
 */
package app.core;

import android.app.Activity;

import com.tordevio.larkplayer.feature.player.AbstractPlaybackService;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoGridFragment;

import java.util.ArrayList;


public final class TaskRunnable5 implements Runnable {
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable5(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                PlaybackServiceBridge bridge = (PlaybackServiceBridge) this.first;
                MediaWrapper mediaWrapper = (MediaWrapper) this.second;
                AbstractPlaybackService abstractPlaybackService = bridge.playbackService;
                // If no service is bound, the item is dropped without any report.
                if (abstractPlaybackService != null) {
                    PlaybackManager delegate = abstractPlaybackService.getPlaybackDelegate();
                    ArrayList list = new ArrayList();
                    list.add(mediaWrapper);
                    // The one-item list starts at index 0, and flag is passed as the fourth
                    // argument of setMediaList.
                    delegate.setMediaList(list, 0, true, this.flag, false);
                }
                return;
            }
            case 1: {
                Runnable runnable = (Runnable) this.first;
                boolean useMainHandler = this.flag;
                Runnable callback = (Runnable) this.second;
                runnable.run();
                (useMainHandler ? MainThreadExecutor.mainHandler : MainThreadExecutor.workerHandler).post(callback);
                return;
            }
            default: {
                Activity context = (Activity) this.first;
                VideoGridFragment fragment = (VideoGridFragment) this.second;
                boolean flag = this.flag;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                try {
                    VideoUtils.startVideoPlayer(context, fragment.getSavedInstanceState());
                } catch (NullPointerException e) {
                    NavigationUtils.launchPlayer(context, flag);
                } finally {
                    // The saved state is cleared whether or not the player started, so it is used
                    // at most once.
                    fragment.setSavedInstanceState(null);
                }
                return;
            }
        }
    }

    /**
     * Shortcut for kind 1: the runnable runs first, and the callback is posted afterwards.
     */
    public TaskRunnable5(Runnable runnable, Runnable callback, boolean flag) {
        this.kind = 1;
        this.first = runnable;
        this.flag = flag;
        this.second = callback;
    }
}
