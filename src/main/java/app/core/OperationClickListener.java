/*
 * On a click, takes the selection summary from the fragment's view model and uses its second part
 * as the list of songs. Action 0 reports the play-next event, inserts the list into the playback
 * queue, shows a toast and leaves the screen; any other action reports the add-to event and opens
 * the save-playlist dialog with the list. Both reports carry the fragment's source key, empty when
 * there is none, and "music".
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.multiple.AbsArtistAlbumOperationFragment;

import java.util.ArrayList;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Click handler for the artist and album multi-select bar. Action 0 (playNextLayout) queues the
 * songs of the selected artists or albums to play next and closes the screen; any other action
 * offers them to a playlist. With nothing selected, nothing happens.
 */
public final class OperationClickListener implements View.OnClickListener {
    public final AbsArtistAlbumOperationFragment<?> fragment;
    public final int action;

    public OperationClickListener(AbsArtistAlbumOperationFragment<?> fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment not attached to an activity has nowhere to show the toast or dialog, so the
        // click is dropped.
        if (activity == null) return;
        MediaSelectionBase viewModel = fragment.getViewModel();
        // Only the summary's second part is used, cast to a list of MediaWrapper.
        ArrayList<MediaWrapper> medias = (ArrayList<MediaWrapper>) viewModel.buildSelectionSummary().second;
        // With nothing selected there is nothing to queue or save, so no event is reported either.
        if (medias.isEmpty()) return;
        String source = fragment.getSourceKey() != null ? fragment.getSourceKey() : "";
        if (action == 0) {
            viewModel.reportAction("multiple_select_play_next", source, "music");
            PlaybackManager2.getService("playNext").insertMediaList(medias);
            ToastUtils.postToast(0, activity.getString(R.string.added_to_next), 0, 0);
            // Going back after queueing closes the multi-select screen.
            activity.onBackPressed();
            return;
        }
        viewModel.reportAction("multiple_select_add_to", source, "music");
        SavePlaylistDialog dialog = new SavePlaylistDialog();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putInt("PLAYLIST_TYPE", 0);
        // The songs are copied into a new list, so the dialog's arguments do not share the list
        // taken from the summary.
        args.putParcelableArrayList("PLAYLIST_TRACKS", new ArrayList<>(medias));
        dialog.setArguments(args);
        DialogUtils.showDialogFragmentSafely(activity, dialog, "LarkPlayer/SavePlaylistDialog");
    }
}
