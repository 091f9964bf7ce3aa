/*
 * Handles a click on an LPButton with an action chosen by a fixed index. Indexes 0 and 1 both open
 * the scan-folders screen for videos from the button's context, and any other index opens the main
 * video playlist on an Activity. The button and the index are set once in the constructor, so one
 * listener instance always runs the same branch.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.video.VideoFolderFragment;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;
import com.tordevio.v4.gui.fragment.MainVideoPlaylistFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final LPButton button;
    public final int index;

    public ButtonClickListener(LPButton button, int index) {
        this.index = index;
        this.button = button;
    }

    @Override
    public void onClick(View it) {
        final int i = index;
        // The field is copied into a local View. A null button reaches the else branches, which
        // raise through NullChecks, and the trailing throw null ends the branch even if that call
        // returns.
        final View button = this.button;
        switch (i) {
            case 0: {
                int i2 = VideoFolderFragment.DEFAULT_INT;
                if (button != null) {
                    NavigationUtils.openScanFolders(button.getContext(), "videos");
                    break;
                } else {
                    NullChecks.throwParameterIsNull("$this_apply");
                    throw null;
                }
            }
            case 1: {
                int i3 = MainShortsFragment.DEFAULT_ARG;
                if (button != null) {
                    NavigationUtils.openScanFolders(button.getContext(), "videos");
                    break;
                } else {
                    NullChecks.throwParameterIsNull("$this_apply");
                    throw null;
                }
            }
            default: {
                int i4 = MainVideoPlaylistFragment.DEFAULT_INDEX3;
                if (button != null) {
                    // The playlist needs an Activity. The button's context is used when it is one,
                    // otherwise the current activity from ActivityHelper is used. If neither
                    // exists, nothing is opened, but the click still completes normally.
                    Object context = button.getContext();
                    if (!(context instanceof Activity)) {
                        context = null;
                    }
                    Activity it2 = (Activity) context;
                    if (it2 == null) {
                        it2 = ActivityHelper.getCurrentActivity();
                    }
                    if (it2 != null) {
                        PlaybackSettings settings = PlaybackSettings.INSTANCE;
                        PlaylistOperations.open(it2, "main_video_playlist", true, 0, new ReportingLambda(0, it2, "main_video_playlist"));
                    }
                    break;
                } else {
                    NullChecks.throwParameterIsNull("$this_run");
                    throw null;
                }
            }
        }
    }
}
