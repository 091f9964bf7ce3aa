package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.multiple.AudioFolderOperationFragment;

import java.util.ArrayList;

/**
 * Click handler for the audio folder multi-select bar. Action 0 (btnPlayer) plays the songs of the
 * selected folders and closes the screen; any other action (btnAddTo) offers them to a playlist.
 * With nothing selected, nothing happens.
 */
public final class AudioFolderClickListener implements View.OnClickListener {
    public final AudioFolderOperationFragment fragment;
    public final int action;

    public AudioFolderClickListener(AudioFolderOperationFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        ArrayList<MediaWrapper> medias = fragment.getViewModel().getSelectedMedias();
        if (medias.isEmpty()) return;
        String source = fragment.getSourceKey() != null ? fragment.getSourceKey() : "";
        if (action == 0) {
            PlaybackManager2.playMedias(medias);
            activity.onBackPressed();
            return;
        }
        SavePlaylistDialog dialog = new SavePlaylistDialog();
        Bundle args = new Bundle();
        args.putString("source", source);
        args.putInt("PLAYLIST_TYPE", 0);
        args.putParcelableArrayList("PLAYLIST_TRACKS", new ArrayList<>(medias));
        dialog.setArguments(args);
        AppVersions.showDialogFragmentSafely(activity, dialog, "LarkPlayer/SavePlaylistDialog");
    }
}
