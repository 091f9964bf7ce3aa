/*
 * Holds one target object and one boolean, and carries out a UI or playback action chosen by kind
 * when run is called. Kinds 0 and 1 drive PlaybackManager2: kind 0 loads a saved location, and
 * kind 1 either plays or queues a media list. Kinds 2 to 4 open the video player from a folder,
 * vault or playlist fragment using the shared AbsVideoViewHolder.sharedArgs bundle. Kind 5 shows
 * the soft keyboard for a view, and any other kind posts a PlayerCallback2 to a MainPlayer. The
 * target must have the type its kind expects, or the cast in run throws ClassCastException.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.v4.gui.fragment.VideoPlaylistFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class UiRunnable implements Runnable {
    public final int kind;
    /**
     * Its meaning depends on kind: the second argument to loadLocation, play versus enqueue, the
     * vault player flag, or whether to try the insets controller first.
     */
    public final boolean playFromCurrent;
    public final Object target;

    public UiRunnable(Object obj, boolean flag, int kind) {
        this.kind = kind;
        this.target = obj;
        this.playFromCurrent = flag;
    }

    @Override
    public final void run() {
        int type = this.kind;
        boolean flag = this.playFromCurrent;
        Object obj = this.target;
        switch (type) {
            case 0:
                String str = (String) obj;
                try {
                    // Any exception from loading is reported instead of rethrown, so this branch
                    // never throws out of run.
                    PlaybackManager2.getService("loadLastPlaylist").loadLocation(str, flag);
                    return;
                } catch (Exception e) {
                    PlaybackManager2.reportError(e);
                    return;
                }
            case 1:
                List list = (List) obj;
                if (list == null) {
                    Intrinsics.throwParameterIsNullNPE("$medias");
                    throw null;
                }
                // When the flag is set, play is called without the list; the list is used only
                // when queuing.
                if (flag) {
                    PlaybackManager2.play();
                    return;
                } else {
                    PlaybackManager2.enqueueAll(list);
                    return;
                }
            case 2:
                VideoFolderDetailFragment folderFragment = (VideoFolderDetailFragment) obj;
                ArrayList pendingItems = VideoFolderDetailFragment.sPendingItems;
                if (folderFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                FragmentActivity activity = folderFragment.getActivity();
                if (activity == null) {
                    return;
                }
                try {
                    MediaRepository deleteHelper = VideoUtils.mediaDeleteHelper;
                    // If starting the player throws NullPointerException, the vault player is
                    // started instead with the same flag.
                    VideoUtils.startVideoPlayer(activity, AbsVideoViewHolder.sharedArgs);
                    return;
                } catch (NullPointerException unused) {
                    NavigationUtils.startVideoPlayerForVault(activity, flag);
                    return;
                } finally {
                    // The finally block clears the shared bundle on every path out of the try, so
                    // each bundle serves at most one launch.
                    AbsVideoViewHolder.sharedArgs = null;
                }
            case 3:
                PrivacyFolderFragment privacyFragment = (PrivacyFolderFragment) obj;
                int defaultFlag = PrivacyFolderFragment.DEFAULT_FLAG;
                if (privacyFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                FragmentActivity activity2 = privacyFragment.getActivity();
                if (activity2 == null) {
                    return;
                }
                try {
                    Bundle bundle = AbsVideoViewHolder.sharedArgs;
                    // Only this vault branch marks the bundle with key_player_for_vault before
                    // launching. A null bundle is passed on unmarked.
                    if (bundle != null) {
                        bundle.putBoolean("key_player_for_vault", flag);
                    }
                    MediaRepository deleteHelper2 = VideoUtils.mediaDeleteHelper;
                    VideoUtils.startVideoPlayer(activity2, AbsVideoViewHolder.sharedArgs);
                    return;
                } catch (NullPointerException unused2) {
                    NavigationUtils.startVideoPlayerForVault(activity2, flag);
                    return;
                } finally {
                    AbsVideoViewHolder.sharedArgs = null;
                }
            case 4:
                VideoPlaylistFragment playlistFragment = (VideoPlaylistFragment) obj;
                int defaultIndex = VideoPlaylistFragment.defaultIndex;
                if (playlistFragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                FragmentActivity activity3 = playlistFragment.getActivity();
                if (activity3 == null) {
                    return;
                }
                try {
                    MediaRepository deleteHelper3 = VideoUtils.mediaDeleteHelper;
                    VideoUtils.startVideoPlayer(activity3, AbsVideoViewHolder.sharedArgs);
                    return;
                } catch (NullPointerException unused3) {
                    NavigationUtils.startVideoPlayerForVault(activity3, flag);
                    return;
                } finally {
                    AbsVideoViewHolder.sharedArgs = null;
                }
            case 5:
                View view = (View) obj;
                // When the flag is set and the view has an insets controller, the IME is shown
                // through the controller. Otherwise InputMethodManager.showSoftInput is used with
                // flag 1, which is SHOW_IMPLICIT.
                if (flag) {
                    androidx.core.view.WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(view);
                    if (insetsController != null) {
                        insetsController.show(WindowInsetsCompat.Type.ime());
                        return;
                    }
                }
                ((InputMethodManager) ContextCompat.getSystemService(view.getContext(), InputMethodManager.class)).showSoftInput(view, 1);
                return;
            default:
                MainPlayer player = (MainPlayer) obj;
                ConfigWrapper configWrapper = MainPlayer.config;
                if (player == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // The callback is handed to the player's own postTask instead of running here.
                player.postTask(new PlayerCallback2(player, flag));
                return;
        }
    }

    /**
     * Convenience constructor that fixes kind 1: deleted medias leave the play queue.
     */
    public UiRunnable(ArrayList list, boolean flag) {
        this.kind = 1;
        this.playFromCurrent = flag;
        this.target = list;
    }
}
