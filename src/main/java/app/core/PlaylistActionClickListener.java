/*
 * Click handler for the multi-select playlist screen. Action 0 queues the selected items to play
 * next; any other action opens the delete dialog. Both paths do nothing when the fragment has no
 * activity. Both pass the fragment's source key, or an empty string when it is null, on to the
 * view model.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.v4.gui.fragment.multiple.AudioPlaylistOperationFragment;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlaylistActionClickListener implements View.OnClickListener {

    public final int action;
    public final AudioPlaylistOperationFragment fragment;

    public PlaylistActionClickListener(AudioPlaylistOperationFragment audioPlaylistOperationFragment, int i) {
        action = i;
        fragment = audioPlaylistOperationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = action;
        AudioPlaylistOperationFragment this$0 = fragment;
        switch (i) {
            case 0:
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    PlaylistMultipleOperation viewModel = this$0.getViewModel();
                    String str2 = this$0.getSourceKey();
                    if (str2 == null) {
                        str2 = "";
                    }
                    // The report labels the action music when the view model's media type is 1,
                    // and video for any other type.
                    String str4 = viewModel.mediaType == 1 ? "music" : "video";
                    viewModel.reportAction("multiple_select_play_next", str2, str4);
                    ArrayList selectedPlaylistItems = viewModel.getSelectedPlaylistItems();
                    // With nothing selected, the click is still reported, but nothing is queued,
                    // no toast is shown and no back press is sent.
                    if (!selectedPlaylistItems.isEmpty()) {
                        PlaybackManager2.getService("playNext").insertMediaList(selectedPlaylistItems);
                        ToastUtils.postToast(0, activity2.getString(R.string.added_to_next), 0, 0);
                        // After queueing, a toast confirms it and a back press is dispatched to
                        // the activity to leave the screen.
                        activity2.onBackPressed();
                    }
                }
                return;
            default:
                FragmentActivity activity3 = this$0.getActivity();
                if (activity3 != null) {
                    PlaylistMultipleOperation viewModel2 = this$0.getViewModel();
                    String str = this$0.getSourceKey();
                    if (str == null) {
                        str = "";
                    }
                    // This branch reports nothing itself; the deletion is left to the dialog that
                    // the view model shows.
                    viewModel2.showDeleteDialog(1, activity3, str);
                }
                return;
        }
    }
}
